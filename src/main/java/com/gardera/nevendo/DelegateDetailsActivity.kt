/*
 * Shows a profile screen for one attendee, either a visitor or a delegate depending on the "_type"
 * extra, whose data is loaded through an authenticated Retrofit call. onCreate styles the views
 * from ST colours, wires every click handler, trims the menu list from stored mobile settings and
 * then starts at most one fetch. The response callback fills the views through setVisitorData or
 * setDelegateData, which store the result in model2 or model. Click handlers and the favourite
 * toggle read those two fields when tapped, so until the response arrives they act as if no data
 * exists. Session lists and bio texts are appended to layoutItems as collapsible cards.
 */
package com.gardera.nevendo

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityDelegateDetailsBinding
import com.gardera.nevendo.databinding.ExhibitorDetailsHeadingsBinding
import com.gardera.nevendo.databinding.RowAssociatedSessionsBinding
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.model.UserDetails
import com.gardera.nevendo.model.Visitor

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelegateDetailsActivity : AppCompatActivity() {
    private val globalHelper = Global()
    /**
     * Taken from the "_id" extra, defaulting to 0; it is passed to the fetch, notes, B2B and
     * favourite calls.
     */
    private var id:Int? = null
    /**
     * Taken from the "_type" extra, -1 when missing; 10 selects the Visitor path (model2) and 30
     * the Delegate path (model) throughout, and any other value loads nothing.
     */
    private var type:Int? = null
    /**
     * Set only by setDelegateData, while model2 is set only by setVisitorData; since onCreate
     * starts a single fetch, at most one of them is filled per screen.
     */
    private var model: Delegate? = null
    private var model2: Visitor? = null
    /**
     * Menu keys. onCreate removes the entries listed in the "delegate_detail_hide_menu" setting
     * before the fetch starts, and setDelegateData then checks this list for notes, contacts and
     * video. "video" is not in the initial list and entries are only ever removed, so the video
     * call entry ends up hidden.
     */
    private val DELEGATES_ARRAY: ArrayList<String> = arrayListOf("notes", "contacts", "chat", "b2b")
    /**
     * The comma-split "category_settings" preference; a stored empty string yields one empty
     * element, which matches no permission name.
     */
    private var myPermissions: Array<String>? = null
    private lateinit var binding:ActivityDelegateDetailsBinding

    /**
     * Shows a filled star only when the model that matches type has favourite == 10. Every other
     * case shows the unselected star, including a model not yet loaded or an unknown type. It also
     * makes the icon visible, so the star first appears on the first call from a data setter or an
     * update.
     */
    private fun setFavouriteImage(){

        var stat = 0

        if (type != null && type == 10){
            if(model2 != null && model2?.favourite != null && model2?.favourite == 10){
                stat = 1
            }
        }
        else{
            if (type != null && type == 30){
                if (model != null && model?.favourite != null && model?.favourite == 10){
                    stat = 1
                }
            }
        }


        binding.imgFav.setImageResource(
            if(stat == 1){
                R.drawable.ic_star_selected
            }else{
                R.drawable.ic_star_unselected
            }
        )
        binding.imgFav.visibility = View.VISIBLE
    }
    /**
     * Called only after the server has accepted the change: it writes the new value into the
     * loaded model and redraws the star without refetching.
     */
    private fun updateFavorite(fav:Int) {
        if (type != null && type == 10){
            if(model2 != null){
                model2?.favourite = fav
            }
        }
        else{

            if(type != null && type == 30){
                if (model != null){
                    model?.favourite = fav
                }
            }
        }

        setFavouriteImage()
    }
    /**
     * Shows the loader and hides it again in both callbacks. A response body produces a toast with
     * the server message and stores fav locally. An error body goes to Global.errorMessage. If
     * both are null, the request ends silently and the star stays unchanged.
     */
    private fun setFavourite(usertype:Int, favid:Int, fav:Int) {
        val prefs = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val event_id: Int = prefs.getInt("event_id", 0)
        binding.loader.root.visibility = View.VISIBLE
        ApiInterface.createAuth(this, prefs.getString("token", "")!!).setFavourite(event_id, usertype, favid, fav).enqueue(object: Callback<Message> {
            override fun onResponse(call: Call<Message>, response: Response<Message>) {
                binding.loader.root.visibility = View.GONE
                try{
                    if(response.body() != null){
                        Toast.makeText(applicationContext, response.body()?.message ?: "", Toast.LENGTH_SHORT).show()
                        updateFavorite(fav)
                    }
                    else{
                        // errorBody().string() reads the stream once, so the error body cannot be
                        // read a second time after this call.
                        if (response.errorBody() != null){ globalHelper.errorMessage(response.code(), response.errorBody()!!.string(), this@DelegateDetailsActivity) }
                    }
                }catch (e:Exception){ Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show() ; e.printStackTrace() }
            }
            override fun onFailure(call: Call<Message>, t: Throwable) {
                globalHelper.errorMessage(t, this@DelegateDetailsActivity)
                binding.loader.root.visibility = View.GONE
            }
        })
    }


    /**
     * Unlike the delegate path, an HTTP error response here also calls finish() and closes the
     * screen; a network failure only reports the error and leaves the screen open.
     */
    private fun getVisitorData(id:Int) {
        val prefs = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val event_id: Int = prefs.getInt("event_id", 0)
        ApiInterface.createAuth(this, prefs.getString("token", "")!!).getVisitorData(event_id, id).enqueue(object: Callback<Visitor> {
            override fun onResponse(call: Call<Visitor>, response: Response<Visitor>) {
                try{
                    if(response.body() != null){
                        setVisitorData(response.body()!!)
                    }
                    else{
                        if (response.errorBody() != null){ globalHelper.errorMessage(response.code(), response.errorBody()!!.string(), this@DelegateDetailsActivity) ; finish()}
                    }
                }catch (e:Exception){ Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show() ; e.printStackTrace() }
            }
            override fun onFailure(call: Call<Visitor>, t: Throwable) {
                globalHelper.errorMessage(t, this@DelegateDetailsActivity)
            }
        })
    }

    /**
     * model2 is stored before setFavouriteImage because that method reads it. The chat entry
     * appears only when firebase_uuid is present, since the chat handler uses that value as the
     * uuid for visitors.
     */
    private fun setVisitorData(m:Visitor){
        model2 = m
        setFavouriteImage()

        if (model2?.firebase_uuid != null){
            binding.menus.llChat.visibility = View.VISIBLE
        }
        else{
            binding.menus.llChat.visibility = View.GONE
        }


        val name:String? = m.visitor_name
        binding.appBar.tvToolbarTitle.text = name
        binding.speakerDetailsName.text = name


        // Only the first address entry is used; a null or empty address list leaves the company
        // and location views as the layout defines them.
        if (m.address?.isNotEmpty() == true) {
            val company = m.address?.get(0)?.company_name
            if (company != null ) {
                binding.tvCompanyName.text = company
                binding.tvCompanyName.visibility = View.VISIBLE
            } else {
                binding.tvCompanyName.visibility = View.GONE
            }
        }

        // Glide loads the photo asynchronously; the person icon is used when no photo URL is
        // given.
        if (m.visitor_photo !=null){
            Glide.with(this).load(m.visitor_photo).into(binding.speakerImage)
        }
        else{
            binding.speakerImage.setImageResource(R.drawable.ic_baseline_person_24)
        }

        val phone = m.visitor_phone
        if (phone!=null){
            binding.tvPhoneNo.text = phone
            binding.phone.visibility = View.VISIBLE
        }
        else{
            binding.phone.visibility = View.GONE
        }


        val email = m.visitor_email
        if (email!=null){
            binding.tvEmail.text = email
            binding.mail.visibility = View.VISIBLE
        }
        else{
            binding.mail.visibility = View.GONE
        }

        if (m.address?.isNotEmpty() == true) {
            val location = m.address?.get(0)?.country

            if (location != null ) {
                binding.tvLocation.text = location
                binding.location.visibility = View.VISIBLE
            } else {
                binding.location.visibility = View.GONE
            }
        }


    }

    /**
     * All schedules share one RowAssociatedSessionsBinding card. Each schedule becomes a vertical
     * block with a title, a date-time line and a description. A null date, start or end throws on
     * !!, and an unparsable one throws ParseException. Either exception escapes to the catch in
     * getDelegateData, which shows a toast, and the About and Company Details cards are then not
     * added because they come later in setDelegateData.
     */
    @Throws(ParseException::class)
    private fun addSessions(models:ArrayList<ProgramSchedule>){
        val session = RowAssociatedSessionsBinding.inflate(layoutInflater)

        models.forEach {
            val l2 = LinearLayout(this)
            l2.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            l2.orientation = LinearLayout.VERTICAL
            l2.gravity = Gravity.CENTER_HORIZONTAL
            l2.setPadding(10,10,10,10)

            val title = AppCompatTextView(this)
            title.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

            title.setTypeface(title.typeface, Typeface.BOLD)
            // The title takes the ST "btn" colour when one is configured; otherwise it keeps the
            // default text colour.
            ST.getBG("btn")?.let { color -> title.setTextColor(ST.parseColor(color)) }
            title.setPadding(10,10,10,10)
            title.text = it.program_schedule_title
            l2.addView(title)

            val dateTime = AppCompatTextView(this)
            dateTime.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

            dateTime.setTextColor(ContextCompat.getColor(this, R.color.black))
            dateTime.setPadding(10,0,10,10)


            // The day is parsed in the device zone. Start and end are parsed as GMT, with the 'Z'
            // matched literally, and are formatted in the device zone. For example, a start of
            // 09:30:00.000Z and an end of 10:15:00.000Z on a GMT+2 device with an English locale
            // show "11:30 AM - 12:15 PM" after the formatted day.
            val inputFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val d1:Date? = inputFormat1.parse(it.program_schedule_date!!)

            val inputFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat2.timeZone = TimeZone.getTimeZone("GMT")
            val t1:Date? = inputFormat2.parse(it.program_schedule_start!!)
            val t2:Date? = inputFormat2.parse(it.program_schedule_end!!)

            val outputFormat1 = SimpleDateFormat("h:mm a", Locale.getDefault())
            val outputFormat2 = SimpleDateFormat("h:mm a", Locale.getDefault())
            val outputFormat3 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

            val time1:String = outputFormat1.format(t1!!)
            val time2:String = outputFormat2.format(t2!!)
            val date1:String = outputFormat3.format(d1!!)

            dateTime.text= "$date1, $time1 - $time2"
            l2.addView(dateTime)


            val textV = AppCompatTextView(this)
            textV.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            textV.setTextColor(ContextCompat.getColor(this, R.color.darkGray))
            textV.setPadding(10,10,10,10)
            textV.text = it.program_schedule_description

            l2.addView(textV)
            // Inside this listener, it still refers to the schedule from forEach because the
            // listener's own parameter is named _.
            l2.setOnClickListener { _ ->
                val intent = Intent(this, SessionDetailsActivity::class.java)
                intent.putExtra("_id",it.program_schedule_parent_id)

                startActivity(intent)
            }
            session.llForTexts.addView(l2)
        }
        bindSessions(session)
    }

    /**
     * Tapping llhead toggles llForTexts. The transition runs only when expanding. The heading
     * turns darkPrimary with a down arrow when open, and gray with a right arrow when closed. The
     * card is appended to layoutItems, so the call order in setDelegateData sets the order of the
     * cards.
     */
    private fun bindSessions(session:RowAssociatedSessionsBinding){
        session.llhead.setOnClickListener {
            if(session.llForTexts.visibility == View.GONE){
                TransitionManager.beginDelayedTransition(session.exhibitorDetailsCardView, AutoTransition())
                session.llForTexts.visibility = View.VISIBLE
                session.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                session.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }else{
                session.llForTexts.visibility = View.GONE
                session.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                session.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        binding.layoutItems.addView(session.root)
    }
    /**
     * Text that is empty or only whitespace produces no card; otherwise head_title becomes the
     * heading and head_text the collapsible body.
     */
    private fun addCompanyDetails(head_text:String,head_title:String){
        if (head_text.trim().isNotEmpty()){
            val exhibitorDetails = ExhibitorDetailsHeadingsBinding.inflate(layoutInflater)
            exhibitorDetails.tvHeading.text = head_title
            exhibitorDetails.detailExpansion.text = head_text
            bindCompanyDetails(exhibitorDetails)
        }

    }
    /**
     * Uses the same expand and collapse pattern as bindSessions, applied to detailExpansion
     * instead of a list of sessions.
     */
    private fun bindCompanyDetails(cmp:ExhibitorDetailsHeadingsBinding){
        cmp.llhead.setOnClickListener {
            if(cmp.detailExpansion.visibility == View.GONE){
                TransitionManager.beginDelayedTransition(cmp.exhibitorDetailsCardView, AutoTransition())
                cmp.detailExpansion.visibility = View.VISIBLE
                cmp.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                cmp.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }else{
                cmp.detailExpansion.visibility = View.GONE
                cmp.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                cmp.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        binding.layoutItems.addView(cmp.root)
    }
    /**
     * Fetches delegate data from the getSpeakerData endpoint. HTTP errors are reported through a
     * new Global instance and the screen stays open. setDelegateData runs inside the try, so any
     * exception it throws becomes a toast.
     */
    private fun getDelegateData(id:Int) {
        val prefs = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val event_id: Int = prefs.getInt("event_id", 0)
        ApiInterface.createAuth(this, prefs.getString("token", "")!!).getSpeakerData(event_id, id).enqueue(object: Callback<Delegate> {
            override fun onResponse(call: Call<Delegate>, response: Response<Delegate>) {
                try{
                    if(response.body() != null){
                        setDelegateData(response.body()!!)
                    }
                    else{
                        if (response.errorBody() != null){ Global().errorMessage(response.code(), response.errorBody()!!.string(), this@DelegateDetailsActivity) }
                    }
                }catch (e:Exception){ Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show() ; e.printStackTrace() }
            }
            override fun onFailure(call: Call<Delegate>, t: Throwable) { t.printStackTrace() ; globalHelper.errorMessage(t, this@DelegateDetailsActivity) }
        })
    }

    /**
     * model is stored first because setFavouriteImage, the contacts check and every click handler
     * read it.
     */
    @Throws(ParseException::class)
    private fun setDelegateData(m: Delegate) {
        model = m

        // Chat needs allow_chat in both the user's permissions and the delegate's
        // category_settings. B2B needs the user to have allow_b2b and allow_b2b_create, and the
        // delegate to have allow_b2b. When category_settings is null, neither entry is changed and
        // both keep the layout's visibility.
        myPermissions?.let { permission ->
            m.category_settings?.let { delegate_permissions ->
                if (permission.contains("allow_chat") && delegate_permissions.contains("allow_chat")) {
                    binding.menus.llChat.visibility = View.VISIBLE
                } else {
                    binding.menus.llChat.visibility = View.GONE
                }

                if (permission.contains("allow_b2b") && permission.contains("allow_b2b_create") && delegate_permissions.contains("allow_b2b")) {
                    binding.menus.llB2b.visibility = View.VISIBLE
                } else {
                    binding.menus.llB2b.visibility = View.GONE
                }
            }
        }

        // Notes is shown unless removed by the hide-menu setting. Contacts also needs
        // delegate_showinfo == 10. Neither branch hides its entry, so a failed check leaves the
        // layout's visibility in place.
        if (DELEGATES_ARRAY.contains("notes"))
            binding.menus.llNotes.visibility = View.VISIBLE

        if (DELEGATES_ARRAY.contains("contacts")) {
            model?.delegate_showinfo?.let {
                if (it == 10) {
                    binding.menus.llContacts.visibility = View.VISIBLE
                }
            }
        }

        // The visible-entry count below must run after every menu entry's visibility has been set,
        // or the options card could be hidden while entries are still showing, or the reverse.
        binding.menus.llVideoCall.visibility = if (DELEGATES_ARRAY.contains("video")) View.VISIBLE else View.GONE

        // hide the options card when none of the menu entries is visible
        if (binding.menus.llMenuList.children.filter { it.visibility == View.VISIBLE }.toList().isEmpty()){
            binding.optionsCard.visibility = View.GONE
        }
        else{
            binding.optionsCard.visibility = View.VISIBLE
            binding.menus.root.visibility = View.VISIBLE
        }

        // A null badge name leaves both the toolbar title and the name view empty.
        val name:String?  = model?.delegate_badge_name
        binding.appBar.tvToolbarTitle.text = name
        setFavouriteImage()
        binding.speakerDetailsName.text = name
        binding.speakerDetailsName.visibility = View.VISIBLE

        val designation = m.delegate_designation
        if(designation != null){
            binding.tvDesignation.text = designation
            binding.tvDesignation.visibility = View.VISIBLE
        }
        else binding.tvDesignation.visibility = View.GONE


        val companyName = m.delegate_company
        if(companyName != null){
            binding.tvCompanyName.text = companyName
            binding.tvCompanyName.visibility = View.VISIBLE
        }
        else binding.tvCompanyName.visibility = View.GONE

        if (m.delegate_photo !=null){
            Glide.with(this).load(m.delegate_photo).into(binding.speakerImage)
            binding.speakerImage.visibility = View.VISIBLE
        }
        else{
            binding.speakerImage.setImageResource(R.drawable.ic_baseline_person_24)
            binding.speakerImage.visibility = View.VISIBLE
        }


        // Phone and email are filled only when delegate_showinfo is exactly 10; a null or any
        // other value hides the phone row.
        if (m.delegate_showinfo == null || m.delegate_showinfo != 10){
            binding.phone.visibility = View.GONE
        }
        else{

            val phone = m.delegate_phone
            if (phone!=null){
                binding.tvPhoneNo.text = phone
                binding.phone.visibility = View.VISIBLE
            }
            else{
                binding.phone.visibility = View.GONE
            }

            val email = m.delegate_email
            if (email!=null){
                binding.tvEmail.text = email
                binding.mail.visibility = View.VISIBLE
            }
            else{
                binding.mail.visibility = View.GONE
            }
        }

        val location = m.d_country
        if (location != null) {
            binding.tvLocation.text = location
            binding.location.visibility = View.VISIBLE
        } else {
            binding.location.visibility = View.GONE
        }

        // The white card is revealed only after the header fields above have been filled.
        binding.whiteCard.visibility = View.VISIBLE

        // The order programs, About, Company Details here sets the order of the cards on screen;
        // an empty programs list adds no sessions card.
        m.programs?.let {
            if (it.size>0){
                addSessions(it)
            }
        }
        m.delegate_bio?.let {
            addCompanyDetails(it,"About")
        }
        m.delegate_company_bio?.let {
            addCompanyDetails(it,"Company Details")
        }

    }

    /**
     * Handlers are attached before any data arrives, which works because each one reads model or
     * model2 at tap time. The menu list is trimmed before the fetch is started, so setDelegateData
     * always sees the trimmed list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDelegateDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)

        type = intent.getIntExtra("_type", -1)
        id = intent.getIntExtra("_id",0)

        binding.appBar.tvToolbarTitle.text = "Profile"
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }

        //get the user details from shared preference & set visibility of the options based on it
        val mStrings: String? = prefs.getString("category_settings", "")
        // For example, "allow_chat,allow_b2b" becomes two entries. The ?: fallback applies only
        // when getString returns null.
        myPermissions = mStrings?.split(",")?.toTypedArray() ?: arrayOf()
        ST.getBG("btn")?.let { color ->
            binding.imgFav.setColorFilter(ST.parseColor(color))
        }
        ST.getBG("profileBg")?.let { color ->
            binding.optionsCard.setCardBackgroundColor(ST.parseColor(color))
        }

        // Tints the background shapes of the five menu icons; the block below applies the icon
        // colour itself as a colour filter.
        ST.getBG("profileBgIcon")?.let { color ->
            binding.menus.apply {
                b2bIcon.background.setTint(ST.parseColor(color))
                notesIcon.background.setTint(ST.parseColor(color))
                enquiryIcon.background.setTint(ST.parseColor(color))
                videoIcon.background.setTint(ST.parseColor(color))
                formsIcon.background.setTint(ST.parseColor(color))
            }
        }

        ST.getBG("profileIcon")?.let { color ->
            binding.menus.apply {
                b2bIcon.setColorFilter(ST.parseColor(color))
                notesIcon.setColorFilter(ST.parseColor(color))
                enquiryIcon.setColorFilter(ST.parseColor(color))
                videoIcon.setColorFilter(ST.parseColor(color))
                formsIcon.setColorFilter(ST.parseColor(color))
            }
        }

        ST.getBG("bg_text_primary")?.let { color ->
            binding.apply {
                speakerDetailsName.setTextColor(ST.parseColor(color))
                tvCompanyName.setTextColor(ST.parseColor(color))
                tvDesignation.setTextColor(ST.parseColor(color))
            }
        }


        // Self-booking is detected by comparing delegate_id with the stored user_id (default 0). A
        // delegate_b2b of 20 blocks the booking with a toast. Otherwise the scheduler opens with
        // this id and type 30. On a visitor screen model is null, so both checks are skipped.
        binding.menus.llB2b.setOnClickListener {

            if (model != null && model?.delegate_id == prefs.getInt("user_id",0) ){
                Toast.makeText(applicationContext,"Self appointment is not allowed", Toast.LENGTH_SHORT).show()
            }
            else{

                if (model?.delegate_b2b != null && model?.delegate_b2b == 20){
                    Toast.makeText(this,"${model?.delegate_badge_name} disabled appointments option", Toast.LENGTH_SHORT).show()
                }
                else{
                    val intent = Intent(this.applicationContext, B2BMeetingScheduleActivity::class.java)
                    intent.putExtra("_id", id)
                    intent.putExtra("type", 30)
                    startActivity(intent)
                }
            }
        }

        binding.menus.llChat.setOnClickListener {

            if (model != null && model?.delegate_id == prefs.getInt("user_id",0) ){
                Toast.makeText(applicationContext,"Self chat is not allowed",Toast.LENGTH_SHORT).show()
            }
            else{
                // A type of 10 uses the visitor's firebase_uuid; any other type uses the
                // delegate's chat token. If the chosen value is null, done stays false and the
                // toast below is shown. A visitor's UserDetails is built with a null id.
                val uuid = if (type == 10) model2?.firebase_uuid else model?.delegate_chat_token
                var done = false
                uuid?.let {
                    val intent = Intent(this, ChatActivity::class.java)

                    if (type == 10) {
                        intent.putExtra("_model", UserDetails(null,model2?.visitor_name,model2?.visitor_email,uuid,model2?.visitor_photo))
                        intent.putExtra("name", model2?.visitor_name)
                    } else {
                    intent.putExtra("_model", UserDetails(model?.delegate_id,model?.delegate_badge_name,model?.delegate_email,model?.delegate_chat_token,model?.delegate_photo))

                    intent.putExtra("name", model?.delegate_badge_name)
                    }
                    intent.putExtra("uuid", uuid)
                    startActivity(intent)
                    done = true
                }
                if (!done) {
                    Toast.makeText(applicationContext, "Chat is not available", Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.menus.llNotes.setOnClickListener {
            // Any type other than 10, including an unknown one, is passed to NotesActivity as 30.
            val user_Type:Int = if(type == 10){
                10
            }   else 30

            val intent = Intent(this, NotesActivity::class.java)
            intent.putExtra("_id", id)
            intent.putExtra("_type",user_Type)
            startActivity(intent)
        }
        binding.menus.llContacts.setOnClickListener {
            // Type 30 builds the contact from model and type 10 from model2; any other type does
            // nothing. The insert screen opens only when an email or phone exists; a name and
            // company alone give "No Data to add". For visitors, the company comes from the first
            // address entry.
            if (type == null || type != 30 ) {
                if (type != null && type == 10) {
                    model2?.let {

                        val intent = Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI)

                        it.visitor_name?.let {
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, it)
                        }

                        it.address?.let { address ->
                            if (address.isNotEmpty()){
                                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, address[0].company_name)
                            }
                        }
                        var done = false
                        it.visitor_email?.let {email->
                            done = true
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                        }
                        it.visitor_phone?.let {mobile->
                            done = true
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile)
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                        }
                        if (done) startActivity(intent)
                        else{ Toast.makeText(applicationContext, "No Data to add" ,Toast.LENGTH_SHORT).show() }
                    }
                }
            }
            else{

                model?.let {
                    val intent = Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI)
                    it.delegate_badge_name?.let { name ->
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                    }

                    it.delegate_company?.let { email ->
                        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, email)
                    }

                    var done = false

                    it.delegate_email?.let { email ->
                        done = true
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                    }
                    it.delegate_phone?.let {mobile ->
                        done = true
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile)
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    }

                    if (done) startActivity(intent)
                    else{ Toast.makeText(applicationContext, "No Data to add" ,Toast.LENGTH_SHORT).show() }
                }
            }
        }
        // For example, a stored value of "notes,contacts" leaves chat and b2b in the list, so
        // setDelegateData does not show the notes or contacts entries. Names that are not in the
        // list are ignored by remove.
        val helper = DBHelper(this)
        val removeList = helper.getMobileSettings(prefs.getInt("event_id",0),"delegate_detail_hide_menu")

        if (removeList!=null){
            val tempList:List<String> = removeList.split(",")
            tempList.forEach {
                DELEGATES_ARRAY.remove(it)
            }
        }

        // The B2B label is replaced only when a title is stored for this event; otherwise the
        // layout text stays.
        val b2b_title:String? = helper.getMobileTitle(event_id = prefs.getInt("event_id",0), key =  "B2B")
        if (b2b_title!=null){
            binding.menus.tvB2b.text = b2b_title
        }

        // The address comes from whichever model matches type. A null or blank email makes the tap
        // do nothing. Otherwise a chooser opens for a mailto intent with the fixed subject
        // "Subject".
        binding.tvEmail.setOnClickListener {
            var email:String? = null
            if (type != null && type == 10) {
                if ((model2 != null && model2?.visitor_email != null && model2?.visitor_email?.trim() != "")) {
                     email = model2?.visitor_email
                }
            }
            else
            if (type != null && type == 30) {
                if ((model != null && model?.delegate_email != null && model?.delegate_email?.trim() != "")) {
                     email = model?.delegate_email
                }
            }
            email?.let {email_id->
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:$email_id")
                    putExtra(Intent.EXTRA_SUBJECT, "Subject")
                }
                startActivity(Intent.createChooser(emailIntent, "Send Email"))
            }

        }
        // Dials whatever tvPhoneNo currently shows, so before the data loads, or when the text is
        // blank, the tap does nothing.
        binding.tvPhoneNo.setOnClickListener {

            if (binding.tvPhoneNo.text.trim() != "") {
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:${binding.tvPhoneNo.text}")
                startActivity(dialIntent)
            }

        }

        // Only a delegate photo can be opened; on visitor screens model stays null, so the tap
        // does nothing.
        binding.speakerImage.setOnClickListener {
            model?.let {
                it.delegate_photo?.let { photo->

                    val intent = Intent(this@DelegateDetailsActivity, PhotoActivity::class.java)
                    intent.putExtra("photo", photo)
                    intent.putExtra("thumb", it.thumbnail)
                    intent.putExtra("name",it.delegate_badge_name)

                    startActivity(intent)
                }
            }
        }
        // This reads as type == null || (type != 10 && type != 30). An unknown type shows a toast
        // and leaves the placeholders, and no fetch starts. type is never null here because
        // getIntExtra returns Int.
        if (type == null || type != 10 && type != 30){
            Toast.makeText(applicationContext,"Unknown Type",Toast.LENGTH_SHORT).show()
        }
        else if(type != null && type == 10){
            getVisitorData(id!!)
        }
        else if(type != null && type == 30){
            getDelegateData(id!!)
        }

        // Sends 20 when the current favourite is 10 and 10 otherwise. For example, a favourite of
        // 10 gives stat 1, so 20 is sent; on success the model stores 20 and the star turns
        // unselected. Before data loads, stat is 0, so a tap sends 10.
        binding.imgFav.setOnClickListener {
            var stat = 0

            if (type != null && type == 10){
                if(model2 != null && model2?.favourite != null && model2?.favourite == 10){
                    stat = 1
                }
            }
            else{
                if (type != null && type == 30){
                    if (model != null && model?.favourite != null && model?.favourite == 10){
                        stat = 1
                    }
                }
            }
            setFavourite(type!!,id!!, if(stat==1){20}else{10})
        }

    }
}
