/*
 * Shows one exhibitor's profile. onCreate draws the header from the Exhibitors object passed in
 * the intent, wires the click handlers, then calls getData; its Retrofit callback stores the
 * server copy in data and passes it to setData. setData fills the contact rows, picks visible menu
 * entries from Global.EXHIBITOR_ARRAY and the comma-separated category_settings preference,
 * rebuilds badgeList, and appends collapsible sections to layoutItems. The handlers read data and
 * badgeList, so before the response arrives they act as if the exhibitor had no details or chat
 * partners. The star toggle sends the opposite favourite code and changes data only after the
 * server returns a body.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityExhibitorDetailsBinding
import com.gardera.nevendo.databinding.ExhibitorDetailsHeadingsBinding
import com.gardera.nevendo.databinding.RowBrochuresBinding
import com.gardera.nevendo.databinding.RowCertificationBinding
import com.gardera.nevendo.databinding.RowExhibitorTeamBinding
import com.gardera.nevendo.databinding.RowExhibitorTeamImageNameBinding
import com.gardera.nevendo.databinding.RowProductAndServiceBinding
import com.gardera.nevendo.databinding.RowVideosBinding
import com.gardera.nevendo.model.Brochures
import com.gardera.nevendo.model.Certifications
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.Exhibitors
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.ProductIndex
import com.gardera.nevendo.model.UserDetails
import com.gardera.nevendo.model.Videos
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExhibitorDetailsActivity : AppCompatActivity() {
    /**
     * Read from the "_id" extra, which getIntExtra defaults to 0 when absent, so it is non-null
     * once onCreate has run. It identifies the exhibitor in the details, favourite, B2B and notes
     * requests.
     */
    private var exhibitorId: Int? = null
    private lateinit var binding: ActivityExhibitorDetailsBinding
    /**
     * Server copy of the exhibitor. It stays null until getData succeeds. The email, B2B and
     * contacts handlers and the favourite toggle all read it, so before then they show a toast,
     * send a default favourite code, or do nothing.
     */
    private var data: Exhibitors? = null
    /**
     * Tokens of the comma-separated category_settings preference. onCreate always assigns a
     * non-null array, so the permission block in setData always runs.
     */
    private var myPermissions: Array<String>? = null
    /**
     * Delegates whose chat token is neither null nor empty, rebuilt by setData. The chat menu
     * filters it further, and the video call row is hidden while it is empty.
     */
    private val badgeList = ArrayList<Delegate>()
    private val glo = Global()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //getting data from intent
        val model = intent.getSerializableExtra("_model") as? Exhibitors
        exhibitorId = intent.getIntExtra("_id", 0)

        //setting permissions
        val pref = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        val permissions = pref.getString("category_settings", "")
        // An empty preference splits into a single empty token, so no permission check in setData
        // matches and the chat and B2B rows end up hidden.
        myPermissions = permissions?.split(",")?.toTypedArray() ?: arrayOf()

        //setting clickEvents
        binding.tvEmail.setOnClickListener {
            // This reads the server copy, not the intent model, so tapping before getData has
            // finished does nothing.
            if (data?.email != null) {
                val intent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a mailto URI restricts the chooser to apps that handle email
                // addresses.
                intent.data = "mailto:${data!!.email}".toUri()
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                startActivity(Intent.createChooser(intent, "Send Email"))
            }
        }
        binding.tvWebsite.setOnClickListener {
            data?.website?.let { web ->
                if (web.isNotBlank()) {
                    GlobalStuffs.openURL(this, web)
                }
            }
        }
        binding.tvPhoneNo.setOnClickListener {
            // Dials whatever setData wrote into the phone text, so a blank or never-filled field
            // is ignored.
            val tv = binding.tvPhoneNo.text
            if (tv.trim() != "") {
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = "tel:${binding.tvPhoneNo.text}".toUri()
                startActivity(dialIntent)
            }
        }

        //setting data to views
        if (model?.company_logo != null) {
            Glide.with(this).load(model.company_logo).into(binding.exhibitorImage)
        }

        //setting booth no
        if (model?.booth_numbers?.isNotEmpty() == true) {
            // Only the first word of each trimmed booth number is kept. For example, " A12 Hall 3
            // " and "B4" give "Booth: A12, B4", assuming the string resource reads "Booth".
            binding.tvBoothNo.text =
                getString(R.string.booth) + ": " + model.booth_numbers!!.map { it.booth_no?.trim()?.split(" ")?.get(0) }
                    .joinToString(", ")
            binding.tvBoothNo.visibility = View.VISIBLE
        } else {
            binding.tvBoothNo.visibility = View.GONE
        }

        binding.appBar.tvToolbarTitle.text = model?.company_name
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.tvname.text = model?.company_name

        //set theme bgs
        ST.getBG("btn")?.apply {
            binding.imgFav.setColorFilter(ST.parseColor(this))
        }
        ST.getBG("profileBg")?.apply {
            binding.optionsCard.setCardBackgroundColor(ST.parseColor(this))
        }
        ST.getBG("profileBgIcon")?.apply {
            binding.menus.b2bIcon.background.setTint(ST.parseColor(this))
            binding.menus.notesIcon.background.setTint(ST.parseColor(this))
            binding.menus.enquiryIcon.background.setTint(ST.parseColor(this))
            binding.menus.videoIcon.background.setTint(ST.parseColor(this))
            binding.menus.formsIcon.background.setTint(ST.parseColor(this))
        }
        ST.getBG("profileIcon")?.apply {
            binding.menus.b2bIcon.setColorFilter(ST.parseColor(this))
            binding.menus.notesIcon.setColorFilter(ST.parseColor(this))
            binding.menus.enquiryIcon.setColorFilter(ST.parseColor(this))
            binding.menus.videoIcon.setColorFilter(ST.parseColor(this))
            binding.menus.formsIcon.setColorFilter(ST.parseColor(this))
        }

        // Address takes precedence over country and at most one of them is kept, so the join never
        // inserts a comma. A blank value is filtered out and leaves the text empty.
        val temp = ArrayList<String?>()
        if (model?.address != null) {
            temp.add(model.address)
        } else if (model?.country != null) {
            temp.add(model.country)
        }
        val filtered = temp.filterNotNull().filter { it.trim() != "" }
        binding.tvLocation.text = TextUtils.join(",", filtered)

        //setting on click events
        binding.menus.llB2b.setOnClickListener {
            // A delegate counts for B2B only when delegate_b2b is 10 and its category_settings
            // contains "allow_b2b". If data is still null, the result is null and the toast is
            // shown.
            val availableTeamForB2BMeeting = data?.delegates?.filter {
                (it.delegate_b2b == 10) && (it.category_settings?.contains("allow_b2b") == true)
            }
            if (availableTeamForB2BMeeting != null && availableTeamForB2BMeeting.isNotEmpty()) {
                val intent = Intent(applicationContext, B2BMeetingScheduleActivity::class.java)
                intent.putExtra("_id", exhibitorId)
                // Type 20 is sent with the exhibitor id. The same code goes out as _type for notes
                // and as the item type in the favourite request.
                intent.putExtra("type", 20)
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    "No B2B enabled team members available now",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.menus.llNotes.setOnClickListener {
            val intent = Intent(this, NotesActivity::class.java)
            intent.putExtra("_id", exhibitorId)
            intent.putExtra("_type", 20)
            startActivity(intent)
        }

        binding.menus.llContacts.setOnClickListener {
            // Nothing happens until the server data has arrived.
            val d = data ?: return@setOnClickListener


            val contactIntent =
                Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            contactIntent.putExtra(
                ContactsContract.Intents.Insert.NAME,
                listOfNotNull(d.first_name, d.last_name).joinToString(" ")
            )
            // Set to 1 when an email was added. It is used only in the branch where the mobile
            // number is missing.
            var presence = 0
            d.company_name?.let { companyName ->
                contactIntent.putExtra(ContactsContract.Intents.Insert.COMPANY, companyName)
            }

            if (d.email != null) {
                contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, d.email)
                contactIntent.putExtra(
                    ContactsContract.Intents.Insert.EMAIL_TYPE,
                    ContactsContract.CommonDataKinds.Email.TYPE_WORK
                )
                presence = 1
            }
            // With a phone number, the contact form opens whether or not there is an email.
            // Without one, it opens only if an email was added, otherwise a toast appears.
            // Example: email set and mobile null gives presence 1, so the form opens holding only
            // the email and company.
            if (d.mobile_no != null) {
                contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, d.mobile_no)
                contactIntent.putExtra(
                    ContactsContract.Intents.Insert.PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                )
            } else {
                if (presence == 1) {
                    startActivity(contactIntent)
                } else {
                    Toast.makeText(applicationContext, "No Data to add", Toast.LENGTH_SHORT)
                        .show()
                }
                return@setOnClickListener
            }

            startActivity(contactIntent)

        }

        binding.menus.llChat.setOnClickListener {
            // badgeList is empty until setData runs, so an early tap always reaches the toast.
            // Otherwise, only delegates with delegate_chat_allow 10 and an "allow_chat" setting
            // are offered.
            val canChats = badgeList.filter {
                (it.delegate_chat_allow == 10)
                        &&
                        (it.category_settings?.contains("allow_chat") == true)
            }
            if (canChats.isEmpty()) {
                Toast.makeText(
                    applicationContext,
                    "No team members available to chat",
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }
            // The names keep canChats order, so the dialog index i selects the same delegate. A
            // missing badge name shows as an empty row.
            val badgeListNames = canChats.map { it.delegate_badge_name ?: "" }.toTypedArray()
            MaterialAlertDialogBuilder(this).setTitle("Available Persons")
                .setItems(badgeListNames) { di: DialogInterface, i: Int ->
                    val intent = Intent(this, ChatActivity::class.java)
                    val data = canChats[i]
                    intent.putExtra(
                        "_model",
                        UserDetails(
                            data.delegate_id,
                            data.delegate_badge_name,
                            uuid = data.delegate_chat_token,
                            photo = data.delegate_photo,
                        )
                    )
                    intent.putExtra("uuid", data.delegate_chat_token)
                    startActivity(intent)
                    // Dismisses the dialog after the chat screen has been started.
                    di.cancel()
                }
                .setNegativeButton("Cancel", null).show()
        }
        //hitting API to get data
        getData(exhibitorId!!)

        binding.imgFav.setOnClickListener {
            setFavourite()
        }
    }

    /**
     * Favourite code 10 shows the selected star; any other value, including null before data
     * loads, shows the empty one. The icon becomes visible only here, that is, once server data or
     * a toggle result is applied.
     */
    private fun setFavouriteImage() {
        binding.imgFav.setImageResource(
            if (data?.favourite == 10) R.drawable.ic_star_selected else R.drawable.ic_star_unselected
        )
        binding.imgFav.visibility = View.VISIBLE
    }

    private fun updateFavorite(fav: Int) {
        // Changes only the in-memory copy. The server was already updated by the request in
        // setFavourite.
        data?.favourite = fav
        setFavouriteImage()
    }

    private fun setFavourite() {
        // 10 flips to 20, and anything else (20, null or an unknown code) becomes 10. So a first
        // tap before data loads asks for favourite.
        val favStatus = if (data?.favourite == 10) 20 else 10
        // Event id and token are read from the store named "com.gardera.nevendo" under the key
        // "token". getData uses GlobalStuffs.PREFNAME and GlobalStuffs.PrefToken instead.
        val sharedPreferences = getSharedPreferences(
            "com.gardera.nevendo",
            Context.MODE_PRIVATE
        )
        val eventId = sharedPreferences.getInt("event_id", 0)
        // The loader is hidden again in both onResponse and onFailure.
        binding.loader.root.visibility = View.VISIBLE
        val token = sharedPreferences.getString("token", "")!!
        ApiInterface.createAuth(this, token)
            .setFavourite(
                eventId,
                20,
                exhibitorId ?: 0,
                favStatus
            )
            .enqueue(object :
                Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    binding.loader.root.visibility = View.GONE
                    try {
                        // The star changes only when a body is present. With an error body, the
                        // status code and body text go to glo.errorMessage and the icon keeps its
                        // old state.
                        if (response.body() != null) {
                            val data = response.body()!!
                            Toast.makeText(
                                applicationContext,
                                data.message ?: "",
                                Toast.LENGTH_SHORT
                            ).show()
                            updateFavorite(favStatus)
                        } else {
                            if (response.errorBody() != null) {
                                glo.errorMessage(
                                    response.code(),
                                    response.errorBody()!!.string(),
                                    this@ExhibitorDetailsActivity
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while handling the response, such as reading the error
                        // body, is shown as a toast instead of crashing.
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Message>, t: Throwable) {
                    // On a network failure the star is left unchanged.
                    glo.errorMessage(t, this@ExhibitorDetailsActivity)
                    binding.loader.root.visibility = View.GONE
                }

            })
    }

    private fun getData(id: Int) {
        val sharedPreferences = getSharedPreferences(
            GlobalStuffs.PREFNAME,
            Context.MODE_PRIVATE
        )
        val eventId = sharedPreferences.getInt(
            "event_id",
            0
        )
        // getString with a default of "" returns non-null unless a null was stored, which the !!
        // relies on.
        val token = sharedPreferences.getString(GlobalStuffs.PrefToken, "")!!
        ApiInterface.createAuth(this, token).getExhibitorsDetails(eventId, id)
            .enqueue(object : Callback<Exhibitors> {
                override fun onResponse(
                    call: Call<Exhibitors>,
                    response: Response<Exhibitors>
                ) {
                    try {
                        // A non-successful response is dropped without a message, leaving the
                        // header as onCreate drew it. Network errors are reported only through
                        // onFailure.
                        if (response.isSuccessful) {
                            data = response.body()
                            // Retrofit's Android callbacks run on the main thread, so setData can
                            // touch views directly here.
                            setData(data)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Exhibitors>, t: Throwable) {
                    glo.errorMessage(t, this@ExhibitorDetailsActivity)
                }

            })
    }


    private fun setData(model: Exhibitors?) {
        // A null body skips everything and leaves the views as onCreate left them. data was
        // assigned just before this call, so model and data are the same object.
        model?.apply {
            // Reads data, not the model parameter, which works only because getData assigns data
            // first.
            setFavouriteImage()
            if (company_logo != null)
                Glide.with(this@ExhibitorDetailsActivity).load(company_logo)
                    .into(binding.exhibitorImage)
            if (banner_image != null) {
                Glide.with(this@ExhibitorDetailsActivity).load(banner_image)
                    .into(binding.exhibitorBanner)
                binding.exhibitorBanner.visibility = View.VISIBLE
            } else {
                binding.exhibitorBanner.visibility = View.GONE
            }

            //setting booth no
            if (booth_numbers?.isNotEmpty() == true) {
                binding.tvBoothNo.text =
                    getString(R.string.booth) + ": " + booth_numbers!!.map { it.booth_no?.trim()?.split(" ")?.get(0) }
                        .joinToString(", ")
                binding.tvBoothNo.visibility = View.VISIBLE
            } else {
                binding.tvBoothNo.visibility = View.GONE
            }

            // only team members with a chat token are offered for chat and video calls
            badgeList.clear()
            // badgeList was cleared first so a repeated call does not duplicate entries. A null
            // delegates list leaves it empty.
            delegates?.filter { it.delegate_chat_token != null && it.delegate_chat_token != "" }
                ?.let { badgeList.addAll(it) }
            // show the menu options enabled for exhibitors
            if (Global.EXHIBITOR_ARRAY.contains("notes")) {
                binding.menus.llNotes.visibility =
                    View.VISIBLE
            }
            if (Global.EXHIBITOR_ARRAY.contains("contacts")) {
                binding.menus.llContacts.visibility =
                    View.VISIBLE
            }
            if (Global.EXHIBITOR_ARRAY.contains("b2b")) {
                binding.menus.llB2b.visibility =
                    View.VISIBLE
            }

            // Runs after the EXHIBITOR_ARRAY checks and overrides them for B2B. For example, with
            // "b2b" in the array but only "allow_b2b" in the preference, the row is hidden because
            // "allow_b2b_create" is also required. The chat row depends on "allow_chat" alone.
            myPermissions?.apply {
                if (contains("allow_chat"))
                    binding.menus.llChat.visibility = View.VISIBLE
                else
                    binding.menus.llChat.visibility = View.GONE

                if (contains("allow_b2b") && contains("allow_b2b_create"))
                    binding.menus.llB2b.visibility = View.VISIBLE
                else
                    binding.menus.llB2b.visibility = View.GONE

            }

            // Needs both a delegate with a chat token and "video" in EXHIBITOR_ARRAY.
            binding.menus.llVideoCall.visibility =
                if (badgeList.isEmpty() || !Global.EXHIBITOR_ARRAY.contains("video")) View.GONE else View.VISIBLE


            binding.menus.root.visibility = View.VISIBLE

            // The name row is always shown, even when both parts are null and the text is empty.
            binding.tvDetailName.text = listOfNotNull(first_name, last_name).joinToString(" ")
            binding.detailName.visibility = View.VISIBLE

            // Each contact row is shown only for a non-null value. An empty string still shows its
            // row, and the click handlers then ignore it.
            if (mobile_no != null) {
                binding.tvPhoneNo.text = mobile_no
                binding.phone.visibility = View.VISIBLE
            } else {
                binding.phone.visibility = View.GONE
            }
            if (email != null) {
                binding.tvEmail.text = email
                binding.mail.visibility = View.VISIBLE
            } else {
                binding.mail.visibility = View.GONE
            }
            if (website != null) {
                binding.tvWebsite.text = website
                binding.website.visibility = View.VISIBLE
            } else {
                binding.website.visibility = View.GONE
            }
            // tvLocation1 shows only the country, while tvLocation below shows the address, or the
            // country when there is no address.
            if (country != null) {
                binding.tvLocation1.text = country
                binding.location.visibility = View.VISIBLE
            } else {
                binding.location.visibility = View.GONE
            }
            binding.whiteCard.visibility = View.VISIBLE
            binding.appBar.tvToolbarTitle.text = company_name
            binding.tvname.text = company_name

            val temp = ArrayList<String?>()
            if (address != null) {
                temp.add(address)
            } else if (country != null) {
                temp.add(country)
            }
            val filtered = temp.filterNotNull().filter { it.trim() != "" }
            binding.tvLocation.text = TextUtils.join(",", filtered)

            // Sections are appended to layoutItems in this order: description, team, products,
            // brochures, certifications, videos. Null or empty lists add no section.
            catalogue_description?.let {
                addCompanyDetails(it)
            }
            delegates?.takeIf { it.isNotEmpty() }?.apply {
                addTeam(this)
            }
            product_index?.takeIf { it.isNotEmpty() }?.apply {
                addProduct(this)
            }
            brochures?.takeIf { it.isNotEmpty() }?.apply {
                addBrochures(this)
            }
            certifications?.takeIf { it.isNotEmpty() }?.apply {
                addCertifications(this)
            }
            videos?.takeIf { it.isNotEmpty() }?.apply {
                addVideo(this)
            }
        }
    }

    /**
     * A blank description adds no section.
     */
    private fun addCompanyDetails(s: String) {
        if (s.trim().isNotEmpty()) {
            val layoutBinding = ExhibitorDetailsHeadingsBinding.inflate(layoutInflater).apply {
                detailExpansion.text = s
            }
            bindCompanyDetails(layoutBinding)
        }
    }

    /**
     * This is the pattern every section uses. Tapping the header toggles the body between GONE and
     * VISIBLE and animates the opening with an AutoTransition on the card. Open sections get a
     * darkPrimary heading and a down arrow; closed ones get gray and a right arrow. The starting
     * state comes from the inflated layout.
     */
    private fun bindCompanyDetails(
        cmp: ExhibitorDetailsHeadingsBinding
    ) {
        cmp.llhead.setOnClickListener {
            if (cmp.detailExpansion.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    cmp.exhibitorDetailsCardView,
                    AutoTransition()
                )
                cmp.detailExpansion.visibility = View.VISIBLE
                cmp.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                cmp.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                cmp.detailExpansion.visibility = View.GONE
                cmp.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                cmp.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }

        }
        binding.layoutItems.addView(cmp.root)
    }


    /**
     * Same toggle as the description section, with llForVideo as the body of the product row.
     */
    private fun bindProduct(
        prod: RowProductAndServiceBinding
    ) {
        prod.llhead.setOnClickListener {
            if (prod.llForVideo.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    prod.exhibitorDetailsCardView,
                    AutoTransition()
                )
                prod.llForVideo.visibility = View.VISIBLE
                prod.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                prod.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                prod.llForVideo.visibility = View.GONE
                prod.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                prod.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }

        }
        binding.layoutItems.addView(prod.root)
    }

    /**
     * Same toggle, with llForCertificates as the body.
     */
    private fun bindCertificate(
        certifications: RowCertificationBinding
    ) {
        certifications.llhead.setOnClickListener {
            if (certifications.llForCertificates.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    certifications.exhibitorDetailsCardView,
                    AutoTransition()
                )
                certifications.llForCertificates.visibility = View.VISIBLE
                certifications.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                certifications.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                certifications.llForCertificates.visibility = View.GONE
                certifications.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                certifications.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }

        }
        binding.layoutItems.addView(certifications.root)
    }

    /**
     * Same toggle, for the videos section.
     */
    private fun bindVideos(
        video: RowVideosBinding
    ) {
        video.llhead.setOnClickListener {
            if (video.llForVideo.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    video.exhibitorDetailsCardView,
                    AutoTransition()
                )
                video.llForVideo.visibility = View.VISIBLE
                video.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                video.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                video.llForVideo.visibility = View.GONE
                video.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                video.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }

        }
        binding.layoutItems.addView(video.root)
    }

    /**
     * This overload is chosen by the RowBrochuresBinding argument type. addBrochures reaches it
     * through the name bindVideos and toggles llForBrochures.
     */
    private fun bindVideos(
        brochures: RowBrochuresBinding
    ) {
        brochures.llhead.setOnClickListener {
            if (brochures.llForBrochures.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    brochures.exhibitorDetailsCardView,
                    AutoTransition()
                )
                brochures.llForBrochures.visibility = View.VISIBLE
                brochures.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                brochures.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                brochures.llForBrochures.visibility = View.GONE
                brochures.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                brochures.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }

        }
        binding.layoutItems.addView(brochures.root)
    }

    /**
     * Same toggle, with llForTeam as the body.
     */
    private fun bindTeam(
        team: RowExhibitorTeamBinding
    ) {
        team.llhead.setOnClickListener {
            if (team.llForTeam.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    team.exhibitorDetailsCardView,
                    AutoTransition()
                )
                team.llForTeam.visibility = View.VISIBLE
                team.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                team.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                team.llForTeam.visibility = View.GONE
                team.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                team.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }

        }
        binding.layoutItems.addView(team.root)
    }

    /**
     * Adds one chip per product index name, all in one chip group, and appends the section once
     * after the loop.
     */
    private fun addProduct(obj: ArrayList<ProductIndex>) {
        val binding = RowProductAndServiceBinding.inflate(layoutInflater)
        for (i in obj.indices) {

            val chip = Chip(this)
            chip.text = obj[i].product_index_name
            chip.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.peachPuff))
            binding.chipGrp.addView(chip)
        }
        bindProduct(binding)
    }

    /**
     * Adds one chip per certification, in the same style as the products.
     */
    private fun addCertifications(obj: ArrayList<Certifications>) {
        val binding = RowCertificationBinding.inflate(layoutInflater)
        for (i in obj.indices) {

            val chip = Chip(this)
            chip.text = obj[i].certification
            chip.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.peachPuff))
            binding.chipGrp.addView(chip)
        }
        bindCertificate(binding)
    }

    /**
     * Entries with a null or empty URL are skipped. Each remaining video gets a row with an icon
     * and the URL text. If every URL is empty, the section still appears with an empty body.
     */
    private fun addVideo(obj: ArrayList<Videos>) {
        val binding = RowVideosBinding.inflate(layoutInflater)
        for (i in obj.indices) {
            if (!obj[i].video_url.isNullOrEmpty() && obj[i].video_url!!.isNotEmpty()) {
                val linearLayout = LinearLayout(this)
                linearLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.gravity = Gravity.CENTER_VERTICAL
                // setPadding takes raw pixels, so the padding is 10 px whatever the screen
                // density.
                linearLayout.setPadding(10, 10, 10, 10)
                val imageView = AppCompatImageView(this)
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.peachPuff))
                // The icon size is 100 by 100 pixels, not density-independent units.
                imageView.layoutParams = LinearLayout.LayoutParams(100, 100)
                imageView.setPadding(10, 10, 10, 10)
                imageView.setImageResource(R.drawable.ic_baseline_video_library_24)
                linearLayout.addView(imageView)

                val textView = AppCompatTextView(this)
                textView.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                textView.text = obj[i].video_url
                textView.setTextColor(Color.BLACK)
                textView.setPadding(10, 10, 10, 10)
                textView.setOnClickListener {
                    // i is a fresh val on each loop iteration, so each row's listener opens its
                    // own entry's URL.
                    glo.openView(obj[i].video_url,this)
                }
                linearLayout.addView(textView)

                binding.llForVideo.addView(linearLayout)
            }


        }
        bindVideos(binding)
    }

    private fun addBrochures(obj: ArrayList<Brochures>) {
        val binding = RowBrochuresBinding.inflate(layoutInflater)
        for (i in obj.indices) {
            // The title decides whether a row appears, but a tap opens brochure_file, which is not
            // checked here.
            if (!obj[i].brochure_title.isNullOrEmpty() && obj[i].brochure_title!!.isNotEmpty()) {
                val linearLayout = LinearLayout(this)
                linearLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.gravity = Gravity.CENTER_VERTICAL
                linearLayout.setPadding(10, 10, 10, 10)
                val imageView = AppCompatImageView(this)
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.peachPuff))
                imageView.layoutParams = LinearLayout.LayoutParams(100, 100)
                imageView.setPadding(10, 10, 10, 10)
                imageView.setImageResource(R.drawable.ic_baseline_file_copy_24)
                linearLayout.addView(imageView)

                val textView = AppCompatTextView(this)
                textView.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                textView.text = obj[i].brochure_title
                textView.setTextColor(Color.BLACK)
                textView.setPadding(10, 10, 10, 10)
                textView.setOnClickListener {
                    glo.openView(obj[i].brochure_file,this)
                }
                linearLayout.addView(textView)

                binding.llForBrochures.addView(linearLayout)
            }
        }
        bindVideos(binding)
    }

    private fun addTeam(obj: ArrayList<Delegate>) {
        // Lists every delegate, not only those in badgeList.
        val binding = RowExhibitorTeamBinding.inflate(layoutInflater)
        for (i in obj.indices) {

            val linearLayout1 = RowExhibitorTeamImageNameBinding.inflate(layoutInflater)

            // Without a photo, the row keeps the image from its layout.
            if (obj[i].delegate_photo != null)
                Glide.with(this).load(obj[i].delegate_photo)
                    .into(linearLayout1.teamImage)
            linearLayout1.tvTeamName.text = obj[i].delegate_badge_name
            binding.llForTeam.addView(linearLayout1.root)
            linearLayout1.root.setOnClickListener {
                // Sends the photo, badge name, delegate id, _type 30 and the whole Delegate under
                // "model" to the delegate screen.
                val intent=Intent(this,DelegateDetailsActivity::class.java)
                 intent.putExtra("photo",obj[i].delegate_photo)
                   intent.putExtra("name",obj[i].delegate_badge_name)
                  intent.putExtra("_id",obj[i].delegate_id)
                 intent.putExtra("_type",30)
                 intent.putExtra("model", obj[i])
                startActivity(intent)
            }
        }
        bindTeam(binding)
    }
}
