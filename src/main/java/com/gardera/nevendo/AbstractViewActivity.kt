/*
 * Shows the details of one abstract, taken either from a model passed in the intent or fetched
 * from the server by id. onCreate sets up the toolbar, checks the network, then picks the source,
 * with the passed model taking precedence. Both paths end in setData, which fills each section and
 * hides any section whose field is null. getJson reads the event id and token from shared
 * preferences, shows a loader while the request runs and hides it on every outcome. onResume
 * repeats the network check each time the screen comes back.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityAbstractViewBinding
import com.gardera.nevendo.model.AbstractModal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AbstractViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAbstractViewBinding
    /**
     * Starts null, is read from the "_id" extra in onCreate, and is overwritten by setData
     * whenever the model carries its own abstract_id.
     */
    private var abstractID: Int? = null
    private val globalStuffs = GlobalStuffs()
    private lateinit var prefs: SharedPreferences
    /**
     * Set by setData to the QR code address that was loaded into the image view.
     */
    private var abstractimageurl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbstractViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getIntExtra returns 0 when there is no "_id" extra, so 0 later stands for "no id given".
        abstractID = intent.getIntExtra("_id", 0)
        prefs = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)

        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar1.tvToolbarTitle.setText(getString(R.string.abstract_details))
        // The check only opens ErrorActivity; this activity is not finished, so the rest of
        // onCreate still runs.
        if (!globalStuffs.isNetworkConnected(this)) {
            startActivity(Intent(this, ErrorActivity::class.java))
        }
        binding.toolbar1.imageView7.setOnClickListener {
            startActivity(Intent(this, UserBadge::class.java))
        }
        // Handle passed model
        val modal = intent.getSerializableExtra("_model") as? AbstractModal
        // The as? cast yields null both when the extra is absent and when it is not an
        // AbstractModal, and either case falls through to the id path.
        if (modal != null) {
            setData(modal)
        } else {
            // For example, a start with no model and no "_id" gives 0 here, so a toast is shown
            // and the activity finishes; the return keeps getJson from running without an id.
            if (abstractID == 0) {
                Toast.makeText(applicationContext, "No ID Found", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            // abstractID was set from the intent just above, so the non-null assertion inside
            // getJson holds on this path.
            getJson()
        }

    }

    private fun getJson() {
        binding.loader.root.isVisible = true
        val shared = this.getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        // Reads the preferences file named "com.gardera.nevendo" directly; a missing event id
        // becomes 0 and a missing token becomes an empty string.
        val eventId = shared?.getInt("event_id", 0) ?: 0
        val token = shared.getString("token", "")!!
        val authInterface = ApiInterface.createAuth(this, token)

        // Retrofit runs the call in the background and delivers these callbacks on the main
        // thread, so the views can be touched inside them.
        authInterface.getAbstractDetails(eventId, abstractID!!).enqueue(object : Callback<AbstractModal> {
            override fun onResponse(call: Call<AbstractModal>, response: Response<AbstractModal>) {
                Log.w("getAbstractThemes", "=> " + response.code())
                try {
                    // A body goes to setData; otherwise the status code and error text go to
                    // Global().errorMessage. Any exception thrown in either branch is caught below
                    // and reported through GlobalS.setError.
                    if (response.body() != null) {
                        setData(response.body()!!)
                    } else {
                        Global().errorMessage(response.code(), response.errorBody()!!.string(), applicationContext)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    GlobalS.setError("e", e.localizedMessage ?: "Error", null, this@AbstractViewActivity)
                } finally {
                    // Runs after success, error and exception alike, so the loader never stays on
                    // once a response arrives.
                    binding.loader.root.isVisible = false
                }
            }

            override fun onFailure(call: Call<AbstractModal>, t: Throwable) {
                t.printStackTrace()
                // onFailure covers calls that got no response at all; it has no finally, so it
                // hides the loader itself.
                binding.loader.root.isVisible = false
                GlobalS.setErrorMsg("", t, this@AbstractViewActivity)
            }
        })
    }

    /**
     * Each field maps to a text view and its container: a non-null value sets the text and shows
     * the container, a null hides both. Most values are rendered as HTML; author and abstract_code
     * are set as plain text.
     */
    private fun setData(model: AbstractModal) {
        model.abstract_id?.let {
            abstractID = it
        }

        model.author?.let {
            binding.tvAuthor.text = it
            binding.authorll.visibility = View.VISIBLE
        } ?: run {
            binding.tvAuthor.visibility = View.GONE
            binding.authorll.visibility = View.GONE
        }

        model.abstract_heading?.let {
            binding.tvHeading.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.headingll.visibility = View.VISIBLE
        } ?: run {
            binding.tvHeading.visibility = View.GONE
            binding.headingll.visibility = View.GONE
        }

        model.abstract_co_author?.let {
            binding.tvCoaff.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.coAuthorll.visibility = View.VISIBLE
        } ?: run {
            binding.coAuthorll.visibility = View.GONE
            binding.tvCoaff.visibility = View.GONE
        }

        model.corresponding_email?.let {
            binding.tvCoemail.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.corresEmailll.visibility = View.VISIBLE
        } ?: run {
            binding.corresEmailll.visibility = View.GONE
            binding.tvCoemail.visibility = View.GONE
        }

        // The theme name is nested, so a null theme and a null name both hide the section.
        model.abstract_theme?.abstract_theme_name?.let {
            binding.tvTheme.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.themell.visibility = View.VISIBLE
        } ?: run {
            binding.themell.visibility = View.GONE
            binding.tvTheme.visibility = View.GONE
        }

        model.abstract_objective?.let {
            binding.tvObj.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.objectivell.visibility = View.VISIBLE
        } ?: run {
            binding.objectivell.visibility = View.GONE
            binding.tvObj.visibility = View.GONE
        }

        model.abstract_methodology?.let {
            binding.tvMethodology.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.methodologyll.visibility = View.VISIBLE
        } ?: run {
            binding.methodologyll.visibility = View.GONE
            binding.tvMethodology.visibility = View.GONE
        }

        model.abstract_results_conclusions?.let {
            binding.tvRescon.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.rcll.visibility = View.VISIBLE
        } ?: run {
            binding.rcll.visibility = View.GONE
            binding.tvRescon.visibility = View.GONE
        }

        model.abstract_qrcode?.let {
            Glide.with(this).load(it)
                .into(binding.imageView)

            abstractimageurl = it
            binding.llimg.visibility = View.VISIBLE
        } ?: run {
            binding.llimg.visibility = View.GONE

        }

        // abstract_code has no container here; only its text view is hidden when the value is
        // null.
        model.abstract_code?.let {
            binding.abstractCode.text = it
        }?:run{
            binding.abstractCode.visibility = View.GONE
        }

        // The click handler captures this file value and passes it to Global().openView on each
        // tap.
        model.abstract_uploaded_file?.let { file ->
            binding.clickll.visibility = View.VISIBLE
            binding.clickll.setOnClickListener {
                Global().openView(file, this)
            }
        } ?: run {
            binding.clickll.visibility = View.GONE
        }

    }

    override fun onResume() {
        // On first start both onCreate and this method run the check, before super.onResume is
        // called.
        if (!globalStuffs.isNetworkConnected(this)) {
            startActivity(Intent(this, ErrorActivity::class.java))
        }
        super.onResume()
    }


}
