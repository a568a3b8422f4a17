/*
 * Handles the server's answer to deleting a comment from PostCommentsActivity. The progress dialog
 * is cancelled first. A successful answer reloads the activity's data through refreshData(1) and
 * toasts the server's "message" when there is one, while error answers and network failures go to
 * Global().errorMessage.
 */
package com.gardera.nevendo.community

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.gardera.nevendo.Global
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCommentCallback internal constructor(
    private val dialog: AlertDialog,
    private val postActivity: PostCommentsActivity
) : Callback<ResponseBody> {


    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        dialog.cancel()
        try {

            if (response.isSuccessful) {
                // The reload runs before the body is parsed, so it happens even when the body is
                // not valid JSON.
                postActivity.refreshData(1)
                if (response.body() != null) {
                    val data = JSONObject(response.body()!!.string())
                    // isNull is true both for a missing key and for a JSON null, and then no toast
                    // is shown.
                    if (!data.isNull("message")) {
                        val message = data.getString("message")
                        com.gardera.nevendo.GSC.toast(postActivity.applicationContext, message)
                    }
                }
            } else {
                if (response.errorBody() != null) {
                    Global().errorMessage(
                        response.code(),
                        response.errorBody()!!.string(),
                        postActivity
                    )
                }
            }
        } catch (e: Exception) {
            Toast.makeText(postActivity.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                .show()
            e.printStackTrace()
        }
    }

    override fun onFailure(
        call: Call<ResponseBody>, t: Throwable
    ) {
        t.printStackTrace()
        dialog.cancel()
        Global().errorMessage(t, postActivity)
    }
}
