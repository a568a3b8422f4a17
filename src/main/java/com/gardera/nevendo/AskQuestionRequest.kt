/*
 * Volley POST that sends a question for a sub-session. getParams builds the form fields from the
 * constructor values when the request is sent, and adds the token it reads from the activity's
 * preferences at that moment.
 */
package com.gardera.nevendo

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class AskQuestionRequest(
    url: String, private val subSessionId: String?,
    private val speakerId: Int?,
    private val query: String,
    private val showMember: String,
    private val activity: ProgramSessionAskLiveActivity,
    listener: Response.Listener<String?>?,
    errorListener: Response.ErrorListener?
) : StringRequest(Request.Method.POST, url, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["id"] = subSessionId ?: ""
        // A null speakerId is sent as the text "null", since toString on a nullable Int gives
        // that.
        params["speaker"] = speakerId.toString()
        params["query"] = query
        params["show_member"] = showMember
        Log.d(
            "send patch",
            "SubSessionId>$subSessionId<SpeakerID>$speakerId<query>$query<show_member>$showMember"
        )
        // pref must already be set on the activity, or the !! throws; a missing token comes back
        // as the default empty string.
        val token = activity.pref!!.getString(GlobalStuffs.PrefToken, "")
        params["token"] = token!!
        return params
    }
}
