package com.gardera.nevendo.community

import android.content.Context
import android.util.Log
import com.gardera.nevendo.Global
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends likes of posts and comments to the server. A value of 10 likes and 20 takes the like
 * back. The callers change the like shown on screen themselves; an error reply is reported
 * through Global.errorMessage (which also handles an expired token).
 */
object ApiHelper {
    fun setLikePost(context: Context, eventId: Int, token: String, postId: Int, value: Int) {
        CommunityApiInterface.createAuth(context, token)
            .setLikePost(eventId, postId, value)
            .enqueue(reply(context))
    }

    fun setLikeComment(context: Context, eventId: Int, token: String, postId: Int, commentId: Int, value: Int) {
        CommunityApiInterface.createAuth(context, token)
            .setLikeComment(eventId, postId, commentId, value)
            .enqueue(reply(context))
    }

    private fun reply(context: Context) = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (!response.isSuccessful && response.errorBody() != null) {
                Global().errorMessage(response.code(), response.errorBody()!!.string(), context)
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Log.e("ApiHelper", "like not sent: " + t.message)
        }
    }
}
