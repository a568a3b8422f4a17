/*
 * Loads a contact list from the server and shows it in a RecyclerView through DelegateAdaptor.
 * onCreate restores the list type, builds the adapter over the fragment's own List and starts
 * getJSON before any view exists, and onViewCreated later attaches that adapter. getJSON posts to
 * a URL that carries the list type and the stored token, appends parsed Delegate items to List,
 * and tells the adapter whether more records remain. The pending request is kept so that onDestroy
 * can cancel it.
 */
package com.gardera.nevendo.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.gardera.nevendo.AppController
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.adapter.DelegateAdaptor
import com.gardera.nevendo.model.Delegate
import com.google.gson.Gson
import org.json.JSONException

class ContactsFragment : Fragment() {

    private var pDialog: ProgressDialog? = null
    private var listView: RecyclerView? = null
    var page_no = 0
    var pref: SharedPreferences? = null
    var record_count = 0
    private val List = ArrayList<Delegate>()
    private var adapter: DelegateAdaptor? = null
    var typeFragment = ""
    var pagesize = "50"
    var isLastPage = true
    /**
     * True when "user_type" is 0 or missing, and passed to the adapter at creation.
     */
    private var isGuest: Boolean? = null
    private var listRequest: JsonObjectRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A type restored here replaces any type given through setType, so a recreated fragment
        // asks for the same list.
        savedInstanceState?.getString("list_type")?.let { typeFragment = it }

        pDialog = ProgressDialog(context)
        pref = requireActivity().applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0) // 0 - for private mode
        isGuest = pref != null && pref!!.getInt("user_type",0) == 0
        // The adapter holds the same List instance, so items that getJSON adds appear after
        // notifyDataSetChanged.
        adapter = DelegateAdaptor(List, requireActivity() as Activity, isGuest!!, null)
        adapter!!.setIsLastPage(isLastPage)
        getJSON()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_delegates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.lvList)
        listView?.adapter = adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("list_type", typeFragment)
    }

    override fun onDestroy() {
        listRequest?.cancel()
        pDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Each call appends to List and never clears it.
     */
    fun getJSON() {
        page_no++
        pDialog!!.setMessage("Loading...")

        val urlprDetails: String =GlobalStuffs.contact_listURL + "&list_type=" + typeFragment + "&token=" + pref!!.getString(
            GlobalStuffs.PrefToken, "")
        // the token is kept out of the logged url
        Log.d("str", "url" + urlprDetails.substringBefore("&token="))
        pDialog!!.show()
        val jsonArrayReq = JsonObjectRequest(Request.Method.POST,
                urlprDetails, null,
                Response.Listener { response ->
                    Log.d("cat", "urlprDet" + urlprDetails.substringBefore("&token=") + "  urlprDe response>>>>>>>>>>>>" + response)
                    try {
                        // A false status adds nothing and only checks whether msg equals
                        // GlobalStuffs.Invalid_Token, which needs the fragment to still be
                        // attached.
                        if (response.getBoolean("status")) {
                            record_count = response.getInt("record_count")
                            if (!response.isNull("info")) {
                                val jsonArray = response.getJSONArray("info")
                                // Gson maps each element of the "info" array onto Delegate.
                                val list = Gson().fromJson(jsonArray.toString(), Array<Delegate>::class.java).toList()
                                List.addAll(list)
                            }
                            adapter!!.notifyDataSetChanged()
                        } else {
                            val msg = response.getString("msg")
                            val act = activity
                            if (msg.contentEquals(GlobalStuffs.Invalid_Token) && act != null) {
                                GlobalStuffs.InvalidToken(act)
                            }
                        }
                    }catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    pDialog!!.hide()
                    pDialog!!.dismiss()
                    // This runs even after a JSONException, using the last record_count that was
                    // read. Example: record_count 120 with 50 items gives false, and 120 items
                    // gives true.
                    isLastPage = record_count <= List.size
                    adapter!!.setIsLastPage(isLastPage)
                    adapter!!.notifyDataSetChanged()
                },
                Response.ErrorListener{error ->
                    error.printStackTrace()
                    pDialog!!.hide()
                    pDialog!!.dismiss()
                    // A failed request marks the list as the last page, whatever the counts are.
                    adapter!!.setIsLastPage(true)
                    adapter!!.notifyDataSetChanged()
                })

        // Uses a 2000 ms timeout and up to 10 retries. A multiplier of 1.0 keeps every retry at
        // 2000 ms.
        jsonArrayReq.retryPolicy = DefaultRetryPolicy(2000, 10, 1.0f)
        listRequest = jsonArrayReq
        AppController.getInstance().addToRequestQueue(jsonArrayReq)
    }
    /**
     * The first request reads typeFragment in onCreate, so this has to be called before onCreate
     * for the type to reach that request.
     */
    fun setType(type: String) {
        typeFragment = type
    }
}
