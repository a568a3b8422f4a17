/*
 * Shows and edits the signed-in delegate's profile for the event whose id is stored in shared
 * preferences, and lets the user switch to another of their events. onCreate loads the profile
 * through APICall, and setData then builds the screen at run time by appending cards to llProfile
 * through addView, with a separator between the read-only fields and the editable designation,
 * company and about fields. The update button sends those edit texts back, finding them by the ids
 * that addView assigns. A new photo goes from the picker dialog to PhotoTakeActivity, then to
 * ImageCropActivity, and setProfileImage finally reads it as a base64 string. Switching events
 * rewrites the stored event keys, signs out of Firebase and requests a new Firebase id before
 * closing.
 */
package com.gardera.nevendo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.databinding.ActivityMyProfileBinding
import com.gardera.nevendo.lib.cropview.ImageCropActivity
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.EventVisitor
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import java.io.File
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every profile row is added in code to binding.llProfile rather than declared in the layout, so
 * the order of the addView calls in setData is the order shown on screen.
 */
class MyProfileActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other method reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMyProfileBinding

    /**
     * Read in switchDialog only to log the current uid before signing out.
     */
    lateinit var auth: FirebaseAuth

    /**
     * Nullable until onCreate runs; getMyEvents and switchDialog dereference it with !!, so they
     * rely on being called after onCreate.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Shared helper for parsing and formatting event dates in getEventItem and switchDialog.
     */
    val glo = Global()


    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. This one receives the file path that PhotoTakeActivity
     * returns in the "URL" extra.
     */
    private val photoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val intent: Intent? = result.data
                    val extras = intent?.extras
                    val resultList = extras?.getString("URL")

                    Log.e("URL", " $resultList")

                    // decodeFile returns null when the path cannot be decoded as an image, so only
                    // a readable picture is passed on to the crop step; the bitmap itself is used
                    // only as that check.
                    val bitmap = BitmapFactory.decodeFile(resultList)
                    if (bitmap != null) {
                        resultList?.let { postData(it) }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeCancel")
                }
                else -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeELSE")

                }
            }
        }

    /**
     * Receives the result of ImageCropActivity; only RESULT_OK refreshes the picture, so a
     * cancelled crop leaves the old image showing.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Log.e("photo", "photo")
                setProfileImage()
            }
        }

    /**
     * Wires the screen in this order: inflate, obtain Firebase auth, open prefs, set the toolbar,
     * apply the background, then start the profile request whose callback fills the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = Firebase.auth

        // Same preference file and mode as the rest of the app, so the event id, token and cached
        // profile keys written elsewhere are visible here.
        prefs = getSharedPreferences(
            "com.gardera.nevendo", Context.MODE_PRIVATE
        )


        val title = intent.getStringExtra("_title")
        // A caller can override the toolbar text with the "_title" extra; without it the default
        // my_profile string is shown.
        binding.toolbar1.tvToolbarTitle.text = title ?: getString(R.string.my_profile)
        binding.toolbar1.ivleftIcon.setOnClickListener {
            finish()
        }

        // The background color is changed only when the "bodyBG" lookup returns a non-null value;
        // otherwise the layout's own background stays.
        ST.getBG("bodyBG")?.let {
            binding.parent.setBackgroundColor(
                ST.parseColor(
                    it
                )
            )
        }
        getData()

        binding.profilePic.setOnClickListener {
            pictureAlertWindow()
        }
    }

    /**
     * The item index doubles as the photo source: Camera is 0 and Storage is 1, and takePhoto
     * forwards that index as "_type". Tapping Cancel (index 2) starts nothing, and every choice
     * closes the dialog.
     */
    private fun pictureAlertWindow() {

        val options =
            arrayOf<CharSequence>(getString(R.string.camera), getString(R.string.storage), getString(R.string.cancel))
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.upload_photo))
            .setItems(options) { dialog, item ->
                if (item < 2) {
                    takePhoto(item)
                }
                dialog.cancel()
            }.show()
    }

    /**
     * Passes the chosen source to PhotoTakeActivity; its answer arrives in photoActivityResult.
     */
    private fun takePhoto(type: Int) {
        Intent(this, PhotoTakeActivity::class.java).apply {
            this.putExtra("_type", type)
            photoActivityResult.launch(this)
        }
    }

    /**
     * Hands the picked file path to the cropper as the "uri" extra. A failure to launch is caught
     * and only printed, so the picture stays unchanged.
     */
    private fun upload(path: String) {
        val intent = Intent(this, ImageCropActivity::class.java)
        intent.putExtra("uri", path)
        try {
            getResult.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prefers the one-shot image left in GlobalStuffs.base64Image and clears it so the same crop
     * is not applied twice; otherwise it falls back to the image cached under PrefDPImage. An
     * empty string skips decoding, and a malformed base64 string throws inside the try and is only
     * logged.
     */
    private fun setProfileImage() {
        var base64Image = GlobalStuffs.base64Image
        if (base64Image != null) {
            GlobalStuffs.base64Image = null
        } else {
            base64Image = prefs?.getString(GlobalStuffs.PrefDPImage, "")
        }
        try {
            if (base64Image != "") {
                val imageAsBytes: ByteArray =
                    Base64.decode(base64Image!!.toByteArray(), Base64.DEFAULT)
                binding.profilePic.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        imageAsBytes,
                        0,
                        imageAsBytes.size
                    )
                )
            }
        } catch (ex: Exception) {
            Log.e("snap image", ex.toString())
            ex.printStackTrace()
        }
    }

    /**
     * Thin step between the photo result and the cropper; the picked file goes straight to upload.
     */
    private fun postData(path: String) {
        upload(path)
    }


    /**
     * Requests the user's events with the token stored under "token" and the current event id.
     * Only a successful response with a non-null body reaches setMyEvents; a network failure is
     * only printed.
     */
    private fun getMyEvents() {
        val token: String = prefs!!.getString("token", "")!!
        val service = ApiInterface.createAuth(this, token)
        service.myEvents(prefs!!.getInt("event_id", 0))
            .enqueue(object : Callback<ArrayList<EventVisitor>> {
                override fun onResponse(
                    call: Call<ArrayList<EventVisitor>>,
                    response: Response<ArrayList<EventVisitor>>
                ) {
                    try {
                        val model = response.body()
                        if (response.isSuccessful && model != null) {
                            setMyEvents(model)
                        }
                    } catch (ex: Exception) {
                        Toast.makeText(
                            applicationContext, ex.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        ex.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ArrayList<EventVisitor>>, t: Throwable) {
                    t.printStackTrace()
                }
            })
    }

    /**
     * The when has only an else branch, so it always requests the profile, with event id 0 when
     * none is stored. The loader is hidden on every outcome, but the page is filled only on
     * success.
     */
    private fun getData() {
        when (val id = prefs?.getInt("event_id", 0) ?: 0) {
            else -> {
                APICall().getMyProfile(this, id) { success, model ->
                    binding.loader.root.isVisible = false
                    if (success) {
                        // The !! assumes getMyProfile always supplies a model together with
                        // success = true.
                        setData(model!!)
                    }

                }
            }
        }
    }

    /**
     * Looks the fields up by the ids addView gave the editable rows, so it must run after setData
     * has built them. Their Editables are read once, before the request, and sent as designation,
     * company and bio for the stored event.
     */
    private fun updateProfileData() {
        val bio = findViewById<AppCompatEditText>(R.id.edit_text_about).text
        val company = findViewById<AppCompatEditText>(R.id.edit_text_company).text
        val designation = findViewById<AppCompatEditText>(R.id.edit_text_designation).text

        binding.loader.root.isVisible = true
        val id = prefs?.getInt("event_id", 0) ?: 0
        val token: String? = prefs?.getString(GlobalStuffs.PREFTOKEN, "")

        // The token here is read from GlobalStuffs.PREFTOKEN; the !! assumes prefs has been
        // opened, since a missing key still yields the "" default.
        val service = ApiInterface.createAuth(this, token!!)
        service.updateProfileData(
            id,
            designation.toString(),
            company.toString(),
            bio.toString()
        )
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // A successful body must be JSON holding a "message" string, which is toasted
                    // before the screen closes. A parse error or missing key lands in the catch
                    // and shows its text instead.
                    try {
                        binding.loader.root.isVisible = false
                        val model = response.body()
                        val error = response.errorBody()
                        if (model != null) {
                            val json = JSONObject(model.string())
                            val message = json.getString("message")
                            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                            finish()
                        } else if (error != null)
                            Global().errorMessage(
                                response.code(),
                                error.string(),
                                applicationContext
                            )

                    } catch (ex: java.lang.Exception) {
                        Toast.makeText(applicationContext, ex.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        ex.printStackTrace()
                    }
                }

                // Transport failures also hide the loader, so the screen never stays blocked after
                // the request ends.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    binding.loader.root.isVisible = false
                    Global().errorMessage(t, this@MyProfileActivity)
                }
            })
    }

    /**
     * Fills the page from a Delegate: the photo via Glide, then the cached preferences, then seven
     * field rows and the update button.
     */
    private fun setData(model: Delegate) {
        Log.e("mmoooddeelll", model.toString())

        model.delegate_photo?.let {
            Glide.with(this)
                .load(it)
                .into(binding.profilePic)
        }
        //categorySettings
        model.category_settings?.let {
            // The three keys are written together only when category_settings is non-null. For
            // example, settings ["a","b"] are stored as "a,b" alongside the badge name and photo
            // URL.
            prefs?.edit {
                putString("category_settings", it.joinToString(","))
                putString("user_name", model.delegate_badge_name)
                putString("user_photo", model.delegate_photo)
            }
        }


        // The first four rows are read-only; their labels do not match the editable names that
        // addView checks.
        addView(getString(R.string.name), model.delegate_badge_name)
        addView(getString(R.string.email), model.delegate_email)
        addView(getString(R.string.phone), model.delegate_phone)
        addView(getString(R.string.country), model.d_country)

        // The separator marks the start of the editable "details" group that updateProfileData
        // sends back.
        generateSperator()
        addView(getString(R.string.designation), model.delegate_designation)
        addView(getString(R.string.company), model.delegate_company)
        addView(getString(R.string.about), model.delegate_bio)
        // The container is revealed only after every row exists, so the user never sees a
        // half-built list.
        binding.lllv.isVisible = true

        binding.btupdate.setOnClickListener {

            updateProfileData()
        }
    }

    /**
     * Builds a horizontal row of gray line, "details" label, gray line. Both lines share one
     * LayoutParams with weight 1 and a height of 2 px, so they split the width left beside the
     * label equally.
     */
    private fun generateSperator() {
        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER_VERTICAL

        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.setPadding(20, 20, 20, 0)
        val materialTextView = AppCompatTextView(this)
        var params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(10, 20, 10, 0)
        materialTextView.layoutParams = params
        TextViewCompat.setTextAppearance(
            materialTextView,
            R.style.TextAppearance_MaterialComponents_Subtitle1
        )
        materialTextView.text = getString(R.string.details)
        materialTextView.setTypeface(null, Typeface.BOLD)
        materialTextView.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textPrimary
            )
        )

        params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            2
        )
        params.setMargins(20, 20, 20, 0)
        params.weight = 1f
        val view1 = View(this)
        view1.layoutParams = params
        view1.setBackgroundResource(R.color.gray)

        val view2 = View(this)
        view2.layoutParams = params
        view2.setBackgroundResource(R.color.gray)

        linearLayout.addView(view1)
        linearLayout.addView(materialTextView)
        linearLayout.addView(view2)
        binding.llProfile.addView(linearLayout)
    }

    /**
     * An empty list adds nothing, not even the "My Events:" title. Otherwise one outer card holds
     * the title and a nested card for each event, in list order.
     */
    private fun setMyEvents(dataList: ArrayList<EventVisitor>) {
        if (dataList.isNotEmpty()) {
            val materialCardView = MaterialCardView(this)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1.0f
            layoutParams.setMargins(20, 10, 20, 10)
            materialCardView.layoutParams = layoutParams

            val linearLayout = LinearLayout(this)
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.setPadding(20, 20, 20, 20)

            val textView = getTitleText("My Events")
            linearLayout.addView(textView)

            dataList.forEach {
                linearLayout.addView(getEventItem(it))
            }

            materialCardView.addView(linearLayout)
            binding.llProfile.addView(materialCardView)
        }
    }

    /**
     * Compares the stored event id with the event's own id to mark the current event. That event
     * gets a " (Current)" suffix and no click listener, so only other events open switchDialog.
     */
    private fun getEventItem(model: EventVisitor): MaterialCardView {
        val id = prefs?.getInt("event_id", 0)
        val isCurrentEvent = id == model.events?.event_id
        val materialCardView = MaterialCardView(this)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1.0f
        layoutParams.setMargins(20, 10, 20, 10)
        materialCardView.layoutParams = layoutParams

        val linearLayout = LinearLayout(this)
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
        linearLayout.setPadding(10, 10, 10, 10)


        val resultTV = AppCompatTextView(this)
        resultTV.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        resultTV.setTextColor(ContextCompat.getColor(this, R.color.black))
        resultTV.setPadding(10, 10, 10, 10)
        resultTV.gravity = Gravity.LEFT
        resultTV.text =
            model.events?.event_name + (if (isCurrentEvent) " (Current)" else "")
        resultTV.setTypeface(null, Typeface.BOLD)
        if (!isCurrentEvent) {
            materialCardView.setOnClickListener {
                switchDialog(model)
            }
        }
        linearLayout.addView(resultTV)

        val dateTV = AppCompatTextView(this)
        dateTV.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        dateTV.setPadding(10, 10, 10, 10)
        dateTV.gravity = Gravity.LEFT
        dateTV.setTextColor(ContextCompat.getColor(this, R.color.darkGray))
        // Both dates go through the same glo parse and "dd MMM yyyy" format that switchDialog
        // uses, so the card and the dialog show identical ranges.
        val startDate = glo.str2EventDate(model.events?.event_start_date)
        val endDate = glo.str2EventDate(model.events?.event_end_date)
        dateTV.text =
            glo.date2Str(startDate, "dd MMM yyyy") +
                    " - " +
                    glo.date2Str(endDate, "dd MMM yyyy")
        linearLayout.addView(dateTV)

        materialCardView.addView(linearLayout)
        return materialCardView
    }

    /**
     * Appends a colon to the label, so "Email" is shown as "Email:", in bold primary text.
     */
    private fun getTitleText(text: String): AppCompatTextView {
        val textView = AppCompatTextView(this)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1.0f
        textView.layoutParams = layoutParams
        TextViewCompat.setTextAppearance(
            textView,
            R.style.TextAppearance_MaterialComponents_Subtitle1
        )
        textView.text = "$text:"
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textPrimary
            )
        )
        return textView
    }

    /**
     * Builds one labelled card and appends it to llProfile. The optional click makes the value
     * bold and tappable in either branch.
     */
    private fun addView(
        text: String, content: String?, click: (() -> Unit?)? = null
    ) {
        val materialCardView = MaterialCardView(this)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1.0f
        layoutParams.setMargins(20, 20, 20, 10)
        materialCardView.layoutParams = layoutParams

        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setPadding(20, 20, 20, 20)

        val linearLayout1 = LinearLayout(this)
        linearLayout1.gravity = Gravity.CENTER_VERTICAL
        linearLayout1.orientation = LinearLayout.VERTICAL


        linearLayout1.setPadding(20, 20, 20, 20)
        linearLayout1.setBackgroundResource(R.drawable.all_borders)


        // Only designation, company and about are editable
        if (text != "Designation" && text != "About" && text != "Company") {
            val materialTextView = AppCompatTextView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1.0F
            materialTextView.layoutParams = params
            TextViewCompat.setTextAppearance(
                materialTextView,
                R.style.TextAppearance_MaterialComponents_Subtitle1
            )
            materialTextView.text = content
            materialTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            if (click != null) {
                materialTextView.setTypeface(null, Typeface.BOLD)
                materialTextView.setOnClickListener {
                    click.invoke()
                }
            }
            linearLayout.addView(getTitleText(text))
            linearLayout.addView(materialTextView)
        } else {
            // Editable rows get a bordered inner layout, and setting the background to null
            // removes the EditText's own underline so only that border shows.
            val editText = AppCompatEditText(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1.0F
            editText.layoutParams = params
            TextViewCompat.setTextAppearance(
                editText,
                R.style.TextAppearance_MaterialComponents_Subtitle1
            )
            // Fixed ids are what let updateProfileData find each field with findViewById; each
            // label matches at most one of these checks.
            text.let {
                if (it == "Company") {
                    editText.id = R.id.edit_text_company
                }
            }
            text.let {
                if (it == "Designation") {
                    editText.id = R.id.edit_text_designation
                }
            }
            text.let {
                if (it == "About") {
                    editText.id = R.id.edit_text_about
                }
            }
            // Company and designation are single-line; about (the else case) allows up to five
            // lines.
            when (text) {
                "Company", "Designation" -> {
                    editText.maxLines = 1
                    editText.isSingleLine = true
                }
                else -> {
                    editText.maxLines = 5
                    editText.maxEms = 2
                }
            }
            editText.setText(content)
            editText.setTextColor(ContextCompat.getColor(this, R.color.black))
            editText.background = null
            if (click != null) {
                editText.setTypeface(null, Typeface.BOLD)
                editText.setOnClickListener {
                    click.invoke()
                }
            }
            linearLayout1.addView(editText)
            linearLayout.addView(getTitleText(text))
            linearLayout.addView(linearLayout1)


        }
        materialCardView.addView(linearLayout)
        binding.llProfile.addView(materialCardView)
    }

    /**
     * Confirms a switch to another event. OK first stores the new event id, its start and end
     * dates and flag_preference 0, then signs out of Firebase and asks the server to create a
     * Firebase id for that event. Because the preferences are written before the request, they
     * already name the new event whether or not the call succeeds.
     */
    private fun switchDialog(model: EventVisitor) {
        val startDate = glo.str2EventDate(model.events?.event_start_date)
        val endDate = glo.str2EventDate(model.events?.event_end_date)
        MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered
        )
            .setTitle("Switch To Event?")
            .setMessage(
                model.events?.event_name + "\n" +
                        glo.date2Str(startDate, "dd MMM yyyy") +
                        " - " +
                        glo.date2Str(endDate, "dd MMM yyyy")
            )
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton("OK") { _, _ ->
                prefs!!.edit {
                    // Stores 0 when the event has no id, the same default used when this key is
                    // read.
                    putInt("event_id", model.events?.event_id ?: 0)

                    putString("start_date", model.events?.event_start_date)
                    putString("end_date", model.events?.event_end_date)
                    putInt("flag_preference", 0)
                }

                val mAuth = auth.currentUser
                Log.e("before signout", mAuth?.uid.toString())

                // Sign-out happens before the request, so the user has no Firebase session while
                // the request runs.
                Firebase.auth.signOut()

                binding.loader.root.isVisible = true
                val token: String? = prefs!!.getString("token", "")
                val service = ApiInterface.createAuth(this, token!!)
                service.createFirebaseID(model.events?.event_id ?: 0)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            binding.loader.root.isVisible = false
                            val error = response.errorBody()
                            // Success only closes the screen; a non-success response with an error
                            // body shows the server message and keeps the screen open.
                            if (response.isSuccessful) {
                                finish()
                            } else if (error != null) {
                                Global().errorMessage(
                                    response.code(),
                                    error.string(),
                                    applicationContext
                                )
                            }
                        }

                        // A transport failure hides the loader and shows Global's error text; the
                        // preference changes made above stay in place.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            t.printStackTrace()
                            binding.loader.root.isVisible = false
                            Global().errorMessage(t, this@MyProfileActivity)
                        }
                    })
            }.show()
    }

    /**
     * Writes the stream to directoryPath/fileName, replacing any file of that name. Both streams
     * are closed by use, and an IOException reaches the caller.
     */
    @Throws(IOException::class)
    private fun saveToFile(
        inputStream: InputStream,
        directoryPath: String,
        fileName: String
    ): File {
        val file = File(directoryPath, fileName)
        inputStream.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
            input.close()
        }
        return file
    }

    /**
     * Copies PDF bytes into a cache file and opens them through a chooser. The cache directory is
     * external when available, else internal, and the file name falls back to the app name plus
     * ".pdf" when null or empty.
     */
    @Throws(IOException::class)
    fun openPDFContent(context: Context, inputStream: InputStream, fileName: String?) {
        // Get the cache directory path
        val cacheDir = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath

        // Fall back to the app name when no file name is given
        val cacheFileName =
            if (fileName.isNullOrEmpty()) context.getString(R.string.app_name) + ".pdf" else fileName

        // Save the InputStream content to a file in the cache directory
        val cacheFile = saveToFile(inputStream, cacheDir, cacheFileName)

        // Get the content URI for the cache file using FileProvider
        val contentUri = FileProvider.getUriForFile(
            context,
            "apps.corbelbiz.iscaisef.provider",
            cacheFile
        )

        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from any Context, not only an Activity,
        // and the read grant lets the chosen viewer open the FileProvider URI.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(contentUri, "application/pdf")
        context.startActivity(Intent.createChooser(intent, "Select app"))
    }
}
