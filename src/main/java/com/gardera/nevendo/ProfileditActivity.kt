/*
 * Loads, shows and edits the signed-in user's profile. onCreate sets up the layout and shared
 * preferences, then calls getJSON, which posts the stored token to the profile URL. A successful
 * reply is cached in DBOffline under "my_profile" and rendered by setData; a network or parse
 * failure goes to onError, which replays that cached copy. setData fills the fixed fields and
 * appends one card per extra item through addView. PostEdit sends the edited fields with the
 * token, and adds the password only after the password button has set changePwd.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.gardera.nevendo.databinding.ActivityProfileditBinding
import com.google.android.material.card.MaterialCardView
import org.json.JSONException
import org.json.JSONObject

class ProfileditActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before getJSON runs; getJSON and getParams dereference it with !!, so
     * that order must hold.
     */
    var pref: SharedPreferences? = null
    var globalStuffs = GlobalStuffs()
    /**
     * Set only by the password button and never reset; getParams reads it to decide whether a
     * password field is sent.
     */
    var changePwd = false

    /**
     * Nullable; every use goes through ?. so caching and the offline fallback are skipped if it is
     * unset.
     */
    private var dbOffline: DBOffline? = null
    lateinit var binding: ActivityProfileditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before getJSON so the response handler and onError can reach the cache.
        dbOffline = DBOffline(this)
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        // The profile request is queued before the network check below, so it runs even when
        // ErrorActivity is opened.
        getJSON()
        binding.btpwd.setOnClickListener {
            // Hides the button row and shows the password input, and flags the next PostEdit to
            // include the password.
            binding.llpwdbt.visibility = View.GONE
            binding.lllv.visibility = View.VISIBLE
            changePwd = true
        }
        binding.btupdate.setOnClickListener {
            PostEdit()
        }

        //region network
        if (!globalStuffs.isNetworkConnected(this)) {
            // Starting ErrorActivity does not finish this activity, so the queued request and its
            // cache fallback still run here.
            val intent = Intent(this, ErrorActivity::class.java)
            startActivity(intent)
        }
        //endregion
        binding.toolbar1.tvToolbarTitle.text = "My Profile"

        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar1.imageView7.setOnClickListener {
            startActivity(Intent(this, UserBadge::class.java))
        }
        binding.llscan.btScan.setOnClickListener {
            GlobalStuffs.CaptureActivity(this)
        }

    }

    /**
     * Shows the progress indicator and the card alternately, never both; true means loading.
     */
    private fun showP(st: Boolean) {
        binding.progress.visibility = if (st) View.VISIBLE else View.GONE
        binding.card.visibility = if (st) View.GONE else View.VISIBLE
    }

    private fun getJSON() {
        showP(true)
        val urlprf = GlobalStuffs.profileURL
        // Parameters are appended to profileURL with '&', and the token falls back to an empty
        // string when none is stored.
        var urlProfile = "$urlprf&token=" + pref!!.getString(GlobalStuffs.PrefToken, "") + "&delegate_id=1"
        Log.d("profileURL", "getJSON: $urlprf")
        // POST with a null JSON body, so all data travels in the URL query.
        val mRequest = JsonObjectRequest(Request.Method.POST, urlProfile, null, Response.Listener { response ->
            Log.d("cat", "urlprDet$urlprf  urlprDe response>>>>>>>>>>>>$response")
            try {
                // A missing "status" key throws JSONException, which lands in the catch below and
                // falls back to the cache.
                if (response.getBoolean("status")) {
                    // The raw response text is cached before rendering, so a later failed load can
                    // replay this exact JSON.
                    dbOffline?.insertData("my_profile", null, response.toString(), GlobalStuffs.dateCreated())

                    setData(response)
                } else {
                    showP(false)
                    if (!response.isNull("msg")) {
                        // The invalid-token message gets its own handler; any other message is
                        // passed to GSC.toast as is.
                        if (response.getString("msg") == GlobalStuffs.Invalid_Token) {
                            GlobalStuffs.InvalidToken(this)
                        } else {
                            GSC.toast(this, response.getString("msg"))
                        }
                    } else {
                        GSC.toast(this, "Error")
                    }

                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.d("pat", "erorr$e")
                showP(false)
                // setData's own JSONException, for example a missing "info" array, also lands here
                // and triggers the cached copy.
                onError()
            }
        }, Response.ErrorListener { error: VolleyError ->
            VolleyLog.d("cat", "urlEveDet Error: " + error.message)
            showP(false)
            onError()
        })
        // Timeout 2000 ms, up to 10 retries, backoff multiplier 1: Volley adds timeout × 1 on each
        // retry, so the waits double to 2 s, 4 s, 8 s and onward.
        mRequest.retryPolicy = DefaultRetryPolicy(2000, 10, 1f)
        AppController.getInstance().addToRequestQueue(mRequest)
    }

    /**
     * If nothing is cached, or the cached text fails to parse, the view stays as it is; the caller
     * has already hidden the progress indicator.
     */
    private fun onError() {
        dbOffline?.let {
            val data = it.getData("my_profile")
            if (data != null) {
                try {
                    setData(JSONObject(data))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Walks every entry of "info": later entries overwrite the fixed text fields, while each card
     * is added to llProfile next to any cards already there.
     */
    private fun setData(response: JSONObject) {
        val array = response.getJSONArray("info")
        for (i in 0 until array.length()) {
            val `object` = array.getJSONObject(i)
            if (!`object`.isNull("badge")) {
                binding.tvname.text = `object`.getString("badge")
            }
            if (!`object`.isNull("mobile")) {
                binding.tvphone.text = `object`.getString("mobile")
            }
            if (!`object`.isNull("designation")) {
                binding.etdesignation.setText(`object`.getString("designation"))
            }
            if (!`object`.isNull("email")) {
                binding.tvemail.text = `object`.getString("email")
            }
            if (!`object`.isNull("company")) {
                binding.etcompany.setText(`object`.getString("company"))
            }
            if (!`object`.isNull("comany_description")) {
                binding.etbio.setText(`object`.getString("comany_description"))
            }
            if (!`object`.isNull("reg_type")) {
                // Code mapping: "10" gives "Full Event", "20" gives "One Day", and any other value
                // still adds a card with an empty value.
                addView(
                    "Reg. Type", when (`object`.getString("reg_type")) {
                        "10" -> {
                            "Full Event"
                        }
                        "20" -> {
                            "One Day"
                        }
                        else -> {
                            ""
                        }
                    }
                )
            }
            // Same scheme: "10" gives "Physical", "20" gives "Virtual", anything else gives an
            // empty value.
            if (!`object`.isNull("attend_type")) {
                addView(
                    "Attend Type", when (`object`.getString("attend_type")) {
                        "10" -> {
                            "Physical"
                        }
                        "20" -> {
                            "Virtual"
                        }
                        else -> {
                            ""
                        }
                    }
                )
            }
            // One failure here, such as a field that is not an array, skips the remaining optional
            // fields of this entry only; the loop and the final showP(false) still run.
            try {
                if (!`object`.isNull("days")) {
                    val jsonArray = `object`.getJSONArray("days")
                    val arrayList = arrayListOf<String>()
                    for (j in 0 until jsonArray.length()) {
                        arrayList.add(jsonArray.getString(j))
                    }
                    // Each element goes on its own line, for example ["A","B"] becomes "A\nB"; an
                    // empty array adds a card with a blank value.
                    addView("Days", arrayList.joinToString("\n"))
                }
                if(!`object`.isNull("lunch")) {
                    val jsonArray = `object`.getJSONArray("lunch")
                    val arrayList = arrayListOf<String>()
                    for (j in 0 until jsonArray.length()) {
                        arrayList.add(jsonArray.getString(j))
                    }
                    addView("Lunch", arrayList.joinToString("\n"))
                }
                if (!`object`.isNull("health_break")) {
                    val jsonArray = `object`.getJSONArray("health_break")
                    val arrayList = arrayListOf<String>()
                    for (j in 0 until jsonArray.length()) {
                        arrayList.add(jsonArray.getString(j))
                    }
                    addView("Health Break", arrayList.joinToString("\n"))
                }
                if (!`object`.isNull("technical_sessions")) {
                    addView("Technical Sessions", `object`.getString("technical_sessions"))
                }
                if (!`object`.isNull("tour")) {
                    addView("Tour", `object`.getString("tour"))
                }
                if (!`object`.isNull("Gala")) {
                    addView("Gala", `object`.getString("Gala"))
                }
                if (!`object`.isNull("member_category")) {
                    val jsonArray = `object`.getJSONArray("member_category")
                    val arrayList = arrayListOf<String>()
                    for (j in 0 until jsonArray.length()) {
                        arrayList.add(jsonArray.getString(j))
                    }
                    addView("Member Category", arrayList.joinToString("\n"))
                }
                if (!`object`.isNull("accompany_list")) {
                    val jsonArray = `object`.getJSONArray("accompany_list")
                    val arrayList = arrayListOf<String>()
                    for (j in 0 until jsonArray.length()) {
                        arrayList.add(jsonArray.getString(j))
                    }
                    addView("Accompany", arrayList.joinToString("\n"))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached only when "info" exists; if it is absent, getJSONArray throws before this point
        // and the caller's catch handles it.
        showP(false)
    }

    /**
     * Sends the profile edits as form parameters; no progress indicator is shown while the request
     * is in flight.
     */
    private fun PostEdit() {
        val urlprf = GlobalStuffs.profileEditURL
        Log.d("profileEditURL", "PostEdit: $urlprf")
        val request: StringRequest = object : StringRequest(Request.Method.POST, urlprf,
            Response.Listener { response ->
                // response
                Log.d("SendPatch", "respone$response")
                try {
                    val jsonObj = JSONObject(response)
                    Log.d("checkPatched", "status obj" + jsonObj.getBoolean("status"))
                    if (jsonObj.getBoolean("status")) {
                        GSC.toast(applicationContext, jsonObj.getString("msg"))
                        // The screen closes only on status true; on false the user stays on the
                        // form with the server message.
                        finish()

                    } else {
                        GSC.toast(applicationContext, jsonObj.getString("msg"))
                    }
                } catch (e: JSONException) {
                    // A reply that does not parse is only logged; the user sees no toast in this
                    // case.
                    e.printStackTrace()
                    Log.d("SendPatch", "error>>$e")
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                // error
                Log.d("SendPatch", "error")
                GSC.toast(applicationContext, "Error")
            }
        ) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                val token = pref!!.getString(GlobalStuffs.PrefToken, "")
                // getString is given "" as its default, so a missing token is sent as an empty
                // value.
                params["token"] = token!!
                params["phone"] = binding.tvphone.text.toString()
                params["email"] = binding.tvemail.text.toString()
                params["bio"] = binding.etbio.text.toString()
                params["member_designation"] = binding.etdesignation.text.toString()
                params["member_company"] = binding.etcompany.text.toString()
                if (changePwd) {
                    params["password"] = binding.etPassword.text.toString()
                }
                return params
            }
        }
        // Timeout of 5000 ms with one retry, using Volley's default backoff multiplier.
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Queued under the tag "api".
        AppController.getInstance().addToRequestQueue(request, "api")
    }

    /**
     * Builds one card holding a bold title over the value and appends it to llProfile; when click
     * is supplied, the value text becomes bold and tappable.
     */
    private fun addView(key: String, value: String, click: (() -> Unit)? = null) {
        val cardView = MaterialCardView(this)
        val cardParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        // Margins and padding here are raw pixel values, not dp.
        cardParams.setMargins(10, 20, 10, 10)
        cardView.layoutParams = cardParams
        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setPadding(20, 20, 20, 20)

        val valueTextView = AppCompatTextView(this)
        valueTextView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        TextViewCompat.setTextAppearance(
            valueTextView, apps.corbelbiz.iscaisef.R.style.TextAppearance_MaterialComponents_Subtitle1
        )
        valueTextView.text = value
        valueTextView.setTextColor(ContextCompat.getColor(this, R.color.black))
        if (click != null) {
            valueTextView.setTypeface(null, Typeface.BOLD)
            valueTextView.setOnClickListener {
                click.invoke()
            }
        }
        // Order matters in this vertical layout: the title sits above the value.
        linearLayout.addView(getTitleText(key))
        linearLayout.addView(valueTextView)
        cardView.addView(linearLayout)
        binding.llProfile.addView(cardView)
    }

    /**
     * Title view with weight 1 and bold text in the textPrimary color, used only by addView as the
     * card heading.
     */
    private fun getTitleText(key: String): AppCompatTextView {
        val title = AppCompatTextView(this)
        title.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        TextViewCompat.setTextAppearance(title, apps.corbelbiz.iscaisef.R.style.TextAppearance_MaterialComponents_Subtitle1)
        title.text = key
        title.setTypeface(null, Typeface.BOLD)
        title.setTextColor(ContextCompat.getColor(this, R.color.textPrimary))
        return title
    }
}
