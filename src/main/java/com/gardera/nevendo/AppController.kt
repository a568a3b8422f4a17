package com.gardera.nevendo

import android.app.Application
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The app's Application. It holds the one Volley queue that the older screens send their
 * requests through; the queue is made on first use.
 */
class AppController : Application() {

    private var mRequestQueue: RequestQueue? = null

    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }

    fun getRequestQueue(): RequestQueue {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(applicationContext)
        }
        return mRequestQueue!!
    }

    /** Queues the request under the given tag, or under TAG when the tag is empty. */
    fun <T> addToRequestQueue(req: Request<T>, tag: String) {
        req.setTag(if (TextUtils.isEmpty(tag)) TAG else tag)
        getRequestQueue().add(req)
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        req.setTag(TAG)
        getRequestQueue().add(req)
    }

    companion object {
        val TAG: String = AppController::class.java.simpleName

        @Volatile
        private var mInstance: AppController? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AppController {
            return mInstance!!
        }
    }
}
