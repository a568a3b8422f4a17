/*
 * Shows the result of scanning a delegate. On a fresh start it posts the scanned value from the
 * "result" extra to the server and fills a card with the returned ScanResult: delegate details,
 * scan count, last scan, first category badge and a success or failure line. The result is kept in
 * model and written to the instance state, so a recreated activity rebuilds the screen from it
 * without sending the scan again. HTTP error bodies, exceptions and transport failures all switch
 * the layout to the error panel, where retry repeats the request with the same scanned value.
 */
package com.gardera.nevendo.scan

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.MainReportActivity
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.ActivityScannedDelegateDetailsBinding
import com.gardera.nevendo.model.ScanResult

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScannedDelegateDetailsActivity : AppCompatActivity() {
    private var model: ScanResult? = null
    private lateinit var binding: ActivityScannedDelegateDetailsBinding
    private var id: Int? = null
    private var slug: String? = null
    private var type: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScannedDelegateDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val delegateID: String? = intent.getStringExtra("result")
        slug = intent.getStringExtra("slug")
        // Missing int extras become 0, so id is never null once onCreate has run; the id!! in
        // getDelegateData depends on this assignment coming before any request.
        id = intent.getIntExtra("_id", 0)
        type = intent.getIntExtra("_type", 0)

        // Retry does nothing when no "result" extra was passed, and otherwise resends exactly the
        // value used for the first request.
        binding.btRetry.setOnClickListener {
            delegateID?.let { getDelegateData(it) }
        }
        binding.btBack.setOnClickListener {
            finish()
        }
        binding.appBar.imageView7.visibility = View.GONE
        binding.appBar.tvReport.visibility = View.VISIBLE
        binding.appBar.tvToolbarTitle.text = "Name"
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.appBar.tvReport.setOnClickListener {
            val i = Intent(this, MainReportActivity::class.java)
            startActivity(i)
        }
        // This assignment overrides the VISIBLE set above, so the report action ends up hidden
        // even though its click listener is attached.
        binding.appBar.tvReport.visibility = View.GONE


        // Only a fresh start sends the request; after recreation the saved model is used instead,
        // so a rotation does not post the scan again.
        if (savedInstanceState == null) {
            delegateID?.let { getDelegateData(it) }
        } else {
            // The safe cast yields null when the key is absent or holds another type, which sends
            // control to the error branch below.
            model = savedInstanceState.getSerializable("model") as? ScanResult
            model?.let {
                setData(
                    it
                )
            }
                ?: run {
                    Log.e("eeeeeeeee", "model null")
                    binding.tvError.text = "Error"
                    binding.llMainParent.visibility = View.GONE
                    binding.llerror.visibility = View.VISIBLE
                }
        }


    }//onCreate ends here

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // model is only assigned in setData, so if the load failed, null is saved and recreation
        // shows the error panel.
        outState.putSerializable("model", model)
    }

    private fun getDelegateData(
        delegateID: String,
    ) {
        // A missing event_id is read as 0 and a missing token as an empty string, so the request
        // is still built and the server decides how to answer.
        val sharedPref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        val eventId = sharedPref.getInt("event_id", 0)
        Log.e(
            "err",
            "id:" + id + " type:" + type + " eventId:" + eventId + " delegateID:" + delegateID + ", slug:" + slug
        )

        val authToken = sharedPref.getString(GlobalStuffs.PREFTOKEN, "")
        val call: Call<ScanResult>
        val apiInterface: ApiInterface = ApiInterface.createAuth(this, authToken!!)
        // Type 30 selects the gift-issue call, which takes no id; every other type, including the
        // default 0, posts the scan with id, e.g. type 5 calls postScannedDelegate(eventId, id,
        // delegateID, 5, slug).
        call = if (type == 30) {
            apiInterface.postGiftIssue(eventId, delegateID, slug, type)

        } else {
            apiInterface.postScannedDelegate(eventId, id!!, delegateID, type, slug)

        }
        call.enqueue(object : Callback<ScanResult> {


            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<ScanResult>, response: Response<ScanResult>) {
                try {
                    // Retrofit gives a null body for non-2xx responses, so this branch handles
                    // only successful replies; when the error body is also null the layout is left
                    // unchanged.
                    val body = response.body()
                    if (body != null) {
                        binding.llMainParent.visibility = View.VISIBLE
                        binding.llerror.visibility = View.GONE
                        setData(body)
                    } else {
                        val obj = response.errorBody()
                        if (obj != null) {
                            // A non-JSON error body makes this throw, and the catch below then
                            // shows the exception text instead of a server message.
                            val jsonObject1 = JSONObject(obj.string())
                            if (!jsonObject1.isNull("message")) {
                                binding.tvError.text = jsonObject1.getString("message")
                                Toast.makeText(applicationContext, jsonObject1.getString("message"), Toast.LENGTH_SHORT).show()
                            }
                            Log.e("errorMessage", ">>> $jsonObject1")


                            // The error panel is shown even without a "message" key, in which case
                            // tvError keeps its earlier text.
                            binding.llMainParent.visibility = View.GONE
                            binding.llerror.visibility = View.VISIBLE

                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                    binding.tvError.text = e.localizedMessage ?: "Error"
                    binding.llMainParent.visibility = View.GONE
                    binding.llerror.visibility = View.VISIBLE

                }
            }

            @SuppressLint("SetTextI18n")
            override fun onFailure(call: Call<ScanResult>, t: Throwable) {
                t.printStackTrace()
                Global().errorMessage(t, this@ScannedDelegateDetailsActivity)
                // The raw Throwable text, not a friendly message, is placed in the error panel for
                // transport failures.
                binding.tvError.text = t.toString()
                binding.llMainParent.visibility = View.GONE
                binding.llerror.visibility = View.VISIBLE

            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setData(model: ScanResult) {
        this.model = model
        binding.delgateCard.visibility = View.VISIBLE
        // With no photo URL the image view is not cleared and keeps whatever it showed before.
        model.delegate?.delegate_photo?.let {
            Glide.with(this)
                .load(it)
                .into(binding.ivPic)
        }
        // Each optional field hides its view when null rather than showing empty text; the same
        // pattern repeats for company, designation, count and last scan.
        model.delegate?.delegate_badge_name?.let {
            binding.tvName.text = it
            binding.tvName.visibility = View.VISIBLE
        } ?: run { binding.tvName.visibility = View.GONE }
        model.delegate?.delegate_company?.let {
            binding.tvCompany.text = it
            binding.tvCompany.visibility = View.VISIBLE
        } ?: run { binding.tvCompany.visibility = View.GONE }
        model.delegate?.delegate_designation?.let {
            binding.tvDesignation.text = it
            binding.tvDesignation.visibility = View.VISIBLE
        } ?: run { binding.tvDesignation.visibility = View.GONE }
        model.scan_count?.let {
            binding.tvCount.text = it.toString()
            binding.llCount.visibility = View.VISIBLE

        } ?: run { binding.llCount.visibility = View.GONE }
        model.last_scan?.let {
            binding.tvLastScan.text = it
            binding.llLastScan.visibility = View.VISIBLE
        } ?: run { binding.llLastScan.visibility = View.GONE }
        // Only the first category styles the badge; an empty or null list leaves tvCategory with
        // its layout defaults, and each color is applied only when present.
        model.categories?.let {
            if (it.size > 0) {
                val badgeName = it[0].delegate_category_badgename
                val fontColor = it[0].delegate_category_font_color
                val badgeColor = it[0].delegate_category_badge_color
                badgeName?.let {
                    binding.tvCategory.text = it
                    binding.tvCategory.visibility = View.VISIBLE
                }

                fontColor?.let {
                    binding.tvCategory.setTextColor(ST.parseColor(it))

                }

                badgeColor?.let { binding.tvCategory.setBackgroundColor(ST.parseColor(it)) }
            }
        }


        model.delegate?.delegate_badge_name?.let { binding.appBar.tvToolbarTitle.text = it }
        // Status 10 shows the message as success and reveals the scan card; any other value,
        // including null, hides the card and shows the message after "FAILED : ", e.g. status 20
        // with "Already scanned" gives "FAILED : Already scanned".
        when (model.status) {
            10 -> {
                binding.tvSuccess.visibility = View.VISIBLE
                binding.tvSuccess.text = model.message
                binding.ScanParentCard.visibility = View.VISIBLE
                binding.tvFailure.visibility = View.GONE
            }
            else -> {
                binding.ScanParentCard.visibility = View.GONE
                binding.tvFailure.text = "FAILED : " + model.message
                binding.tvSuccess.visibility = View.GONE
                binding.tvFailure.visibility = View.VISIBLE

            }
        }
    }


}
