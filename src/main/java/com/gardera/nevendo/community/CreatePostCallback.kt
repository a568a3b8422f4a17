/*
 * Handles the reply to a new post for PostNewActivity. A body means success: it toasts the success
 * text and finishes the activity, while an error body goes to Global().errorMessage. The progress
 * dialog is cancelled first in every outcome, and on errors it also gets an error message and
 * becomes cancelable.
 */
package com.gardera.nevendo.community

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.gardera.nevendo.GSC
import com.gardera.nevendo.Global
import com.gardera.nevendo.R
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePostCallback(
    private val dialog: AlertDialog,
    private val activity: PostNewActivity
) : Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        try {
            dialog.cancel()
            // Retrofit fills body() only for successful answers. The JSON is parsed only to be
            // logged, but a body that is not a JSON object throws, goes to the catch and leaves
            // the activity open.
            if (response.body() != null) {
                val jObject = JSONObject(response.body()!!.string())
                Log.e("jObject", jObject.toString())
                GSC.toast(
                    activity.applicationContext,
                    activity.resources.getString(R.string.post_created_successfully)
                )
                activity.finish()
            } else if (response.errorBody() != null) {
                Global().errorMessage(
                    response.code(),
                    response.errorBody()!!.string(),
                    activity.applicationContext
                )
                dialog.setMessage(activity.resources.getString(R.string.error))
                dialog.setCancelable(true)
            }
        } catch (e: Exception) {
            dialog.cancel()
            e.printStackTrace()
            dialog.setMessage(activity.resources.getString(R.string.error))
            dialog.setCancelable(true)
            Toast.makeText(activity.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Runs when no answer arrived. The toast falls back to the error string when the throwable has
     * no message.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        dialog.cancel()
        t.printStackTrace()
        dialog.setMessage(activity.resources.getString(R.string.error))
        dialog.setCancelable(true)
        Toast.makeText(
            activity.applicationContext,
            t.localizedMessage ?: activity.resources.getString(R.string.error),
            Toast.LENGTH_SHORT
        ).show()
    }
}
