/*
 * Downloads a fixed list of API datasets one at a time into the offline database, then marks
 * offline data as available and closes the screen. onCreate reads the guest flag and starts
 * getData at entry 0, page 1; getData queues a Volley POST, and handleResponse stores the JSON and
 * calls getData again for the next page or the next entry. Success or failure always ends in
 * completed, which closes the activity. The index and page fields record the request most recently
 * started. A second path runs on a background thread and saves sponsor images into the image
 * directory, skipping files that already exist.
 */
package com.gardera.nevendo

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.gardera.nevendo.databinding.OfflineDataLoadingBinding
import com.gardera.nevendo.model.CategorySponsorModel
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.UnknownHostException

class RefreshOfflineDataActivity() : AppCompatActivity() {
    private lateinit var binding: OfflineDataLoadingBinding

    /**
     * Created in onCreate; handleResponse calls it with a safe call, so nothing is stored while it
     * is null.
     */
    var dbOffline: DBOffline? = null

    /**
     * Holds the guest flag, token, offline flag and email; it is set in onCreate, and every later
     * use relies on that with !!.
     */
    var prefs : SharedPreferences? = null

    // Each entry: title, api type, paginated, skipped for guests
    var data: Array<Array<Any>> = arrayOf(
        arrayOf("Delegate List", "delegate_list", true, true),
        arrayOf("Exhibitors List", "exhibitor_list", false, false),
        arrayOf("My Profile", "profile", false, true),
        arrayOf("Program Details", "program_detail", false, false),
        arrayOf("Sponsors", "sponsor_list", false, false),
        arrayOf("Speakers List", "speakers_list", false, true)
    )

    /**
     * These record the request started last, so handleResponse's catch block can tell whether a
     * parse error still belongs to the current request.
     */
    private var index = 0
    private var page = 1
    private var isGuest = true
    private var status = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OfflineDataLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbOffline = DBOffline(this)
        prefs = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        // The default of false replaces the field's initial true, so a user with no stored flag
        // gets every entry.
        isGuest = prefs!!.getBoolean(GlobalStuffs.Prefguest, false)

        getData(0, 1)
    }

    /**
     * Both branches finish the activity; only success sets PrefOffline, and failure shows a toast
     * first.
     */
    private fun completed(status: Boolean) {
        this.status = status

        if (status) {
            prefs!!.edit().putBoolean(GlobalStuffs.PrefOffline, true).apply();
            finish()
        } else {
            Toast.makeText(this, "Unable to refresh offline data", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Walks the entries by recursion. For a guest, entries 0, 2 and 5 are skipped, so requests go
     * to 1, 3 and 4, and index 6 ends in completed(true).
     */
    private fun getData(index: Int, page: Int) {
        this.index = index
        this.page = page

        if (index >= data.size) {
            completed(true)
            return
        }

        val downData = data[index]
        if (downData[3] == true && isGuest) {
            getData(index + 1, 1)
            return
        }

        val name = downData[1].toString()

        var pagination = false
        var pageNoStr: String? = null
        if (downData[2] == true) {
            pagination = true
            // The page size is fixed at 500 and must match the 500 that is passed to
            // handleResponse for the page check.
            pageNoStr = "&page_no=" + page + "&pagesize=" + 500
        }
        // Entries without paging get nothing appended, and a missing token becomes an empty value.
        val url = GS.APISERVERURL + "&type=" + name + "&token=" + prefs!!.getString(GlobalStuffs.PrefToken, "") + (pageNoStr ?: "")
        // The token value is masked before the URL is logged.
        Log.e("url", url.replace(Regex("&token=[^&]*"), "&token=***"))
        val jsonRequest = JsonObjectRequest(
            Request.Method.POST, url, null,
            { response: JSONObject -> handleResponse(name, pageNoStr, pagination, index, url, page, 500, response) },
            { error ->
                VolleyLog.d("cat", "urlEveDet Error: " + error.message)
                if (error.cause is UnknownHostException) {
                }
                // Any network error ends the whole refresh as a failure, and no later entries are
                // requested.
                completed(false)
            }
        )
        // 2000 ms timeout with up to 10 retries; a backoff multiplier of 1.0 keeps the timeout
        // from growing.
        jsonRequest.retryPolicy = DefaultRetryPolicy(2000, 10, 1.0f)
        AppController.getInstance().addToRequestQueue(jsonRequest)
    }


    private fun handleResponse(
        name: String,
        pageNoStr: String?,
        pagination: Boolean,
        index: Int,
        url: String,
        page: Int,
        pageSize: Int,
        response: JSONObject
    ) {
        try {
            if (response.getBoolean("status")) {
                // Each page is stored with its own page suffix; entries without paging pass null.
                dbOffline?.insertData(
                    name,
                    pageNoStr,
                    response.toString(),
                    GlobalStuffs.dateCreated()
                )

                // Example: record_count 1200. Page 1: 1200 > 500 requests page 2. Page 2: 1200 >
                // 1000 requests page 3. Page 3: 1200 > 1500 is false, so the refresh moves to the
                // next entry. A missing or non-numeric count also moves on.
                if (pagination && !response.isNull("record_count")) {
                    val recCount = response.getString("record_count").toIntOrNull()
                    if (recCount != null) {
                        if (recCount > pageSize * page) {
                            getData(index, page + 1)
                            return
                        }
                    }
                }

                // The next request is only queued here, so the sponsor and profile steps below
                // still run for this response afterward.
                getData(index + 1, 1)

                if(name == "sponsor_list") {
                    downloadSponsors(response)
                }

                if(name == "profile") {
                    // Reads the email from the first object of the info array; a missing field
                    // lands in the JSONException handler.
                    prefs!!.edit().putString("email", response.getJSONArray("info").getJSONObject(0).getString("email")).apply();
                }

            } else {
                Log.d("cat", "${url.replace(Regex("&token=[^&]*"), "&token=***")} response>>>>>>>>>>>>$response")
                if (!response.isNull("msg")) {
                    // An invalid-token message is passed to GlobalStuffs.InvalidToken before the
                    // refresh fails.
                    if (response.getString("msg") == GlobalStuffs.Invalid_Token) {
                        GlobalStuffs.InvalidToken(this)
                    }
                }
                completed(false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.d("pat", "error$e")
            // If getData has already moved to another index or page, a late parse error (for
            // example, from the profile email) does not end the refresh.
            if (this.index == index && this.page == page) {
                completed(false)
            }
        }
    }

    private fun downloadSponsors(response: JSONObject) {
    }

    /**
     * Runs on its own thread. Categories with null sponsor lists are skipped, and an error on one
     * file is printed without stopping the loop.
     */
    private fun checkFiles(arrayList: ArrayList<CategorySponsorModel>) {
        Thread {
            try {
                for (i in 0 until arrayList.size) {
                    val sponsors = arrayList[i].sponsors
                    if (sponsors == null) {
                        continue
                    }
                    for (s in sponsors) {
                        val url = s.sponsor_image

                        val fileName = GlobalStuffs.getFileNameFromUrl(url)
                        if (checkFileStatus(fileName)) {
                            continue
                        }

                        if (url != null) {
                            try {
                                downloadFile(URL(url), fileName)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun checkFileStatus(filename: String): Boolean {
        val file = GlobalS.getImageUrlFromName(filename, this)
        // A null result throws here; inside checkFiles the outer catch then stops the loop.
        return file!!.exists()
    }

    /**
     * Writes into the image directory under the last path segment of fileName, replacing any
     * existing file, and copies the stream in 1024-byte chunks until read returns -1.
     */
    @Throws(IOException::class)
    private fun downloadFile(url: URL, fileName: String) {
        val image_dir = GlobalS.getImageDirectory(this)
        val file = File(image_dir, fileName.split("/").last())

        url.openStream().use { `in` ->
            BufferedInputStream(`in`).use { bis ->
                FileOutputStream(file).use { fos ->
                    val buffer = ByteArray(1024)
                    var count: Int
                    while ((bis.read(buffer, 0, 1024).also { count = it }) != -1) {
                        fos.write(buffer, 0, count)
                    }
                }
            }
        }
    }

}
