package com.gardera.nevendo

import android.app.Activity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Server calls of this flavour that the shared screens make through one name.
 */
object GSAPI {

    /**
     * Tells the server the session ends (POST nevendo/{id}/logout with the stored token), then,
     * whatever the answer or a network failure, signs out of Firebase, clears the stored
     * preferences and restarts at the event list (GlobalStuffs.InvalidToken does those three).
     */
    @JvmStatic
    fun logout(activity: Activity, eventId: Int) {
        ApiInterface.create2(activity).logout(eventId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                GlobalStuffs.InvalidToken(activity)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                GlobalStuffs.InvalidToken(activity)
            }
        })
    }
}
