/*
 * Fills a ScanReportActivity's list from one Retrofit reply. A successful body is parsed as a JSON
 * array of strings, which replaces activity.list before the activity's adapter redraws. An error
 * body, or a failed call, is handed to Global().errorMessage, and any exception while reading the
 * reply is shown as a short toast.
 */
package com.gardera.nevendo.scan

import android.widget.Toast
import com.gardera.nevendo.Global
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanReportCallback(private val activity: ScanReportActivity): Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()

        Global().errorMessage(t, activity)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            val body = response.body()
            if (body != null) {
                // A body that is not a JSON array throws here and ends in the toast below, before
                // the list is touched.
                val json = JSONArray(body.string())
                val locData = Gson().fromJson(json.toString(), Array<String>::class.java).toList()
                activity.list.clear()
                activity.list.addAll(locData)
                activity.adapter!!.notifyDataSetChanged()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    Global().errorMessage(response.code(), errorBody.string(), activity)
                }
            }
        }
        catch (ex: java.lang.Exception) {
            Toast.makeText(activity.applicationContext, ex.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
            ex.printStackTrace()
        }
    }
}
