/*
 * Retrofit callback for MyProfileActivity. It reads a custom token from the response, signs into
 * Firebase Auth with it, and hides the activity's loader on every path. A successful body is
 * expected to look like {"data":{"custom_token":...}}. HTTP errors and transport failures are
 * passed to the activity's glo.errorMessage. The result of the sign-in is only logged; nothing in
 * the UI reacts to it.
 */
package com.gardera.nevendo

import android.util.Log
import android.view.View

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyProfileActivitySwitchDialogCallback(private val profileActivity: MyProfileActivity) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (response.body() != null) {
                // string() consumes the body stream, so it can be read only once.
                val jsonResponses = response.body()!!.string()
                val jsonObject1 = JSONObject(jsonResponses)
                // A missing "data" object or "custom_token" key throws a JSONException. The catch
                // below handles it by logging and hiding the loader.
                val customToken = jsonObject1.getJSONObject("data").getString("custom_token")
                // Registering the listener with the activity removes it when the activity stops,
                // so a late result is not delivered to a stopped screen.
                profileActivity.auth.signInWithCustomToken(customToken)
                    .addOnCompleteListener(profileActivity) { task: Task<AuthResult?> ->
                        if (task.isSuccessful) {
                            // Sign in success, log the signed-in user's id
                            Log.e("signInWithCustomToken", "signInWithCustomToken:success")
                            val user = profileActivity.auth
                                .currentUser
                            Log.e("signInWithCustomToken", "signInWithCustomToken:success " + user?.uid)
                        } else {
                            // If sign in fails, log the error.
                            Log.e("signInWithCustomToken", "signInWithCustomToken:failure", task.exception)
                        }
                    }
                // The loader is hidden straight away, before the asynchronous sign-in has
                // finished.
                profileActivity.binding.loader.root.visibility = View.GONE
            }
            // Retrofit gives a body only for 2xx responses and an errorBody otherwise, so in
            // practice only one of these two branches runs.
            if (response.errorBody() != null) {
                profileActivity.binding.loader.root.visibility = View.GONE
                profileActivity.glo.errorMessage(response.code(), response.errorBody()!!.string(), profileActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", e.message.toString())
            profileActivity.binding.loader.root.visibility = View.GONE
        }
    }

    /**
     * Called for transport-level failures, such as no connection, where no HTTP response exists.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        profileActivity.glo.errorMessage(t, profileActivity)
        profileActivity.binding.loader.root.visibility = View.GONE
    }
}
