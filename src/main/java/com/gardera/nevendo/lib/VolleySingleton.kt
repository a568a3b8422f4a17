/*
 * getInstance builds the queue once under the companion's lock and returns the same object on
 * later calls; addToRequestQueue only forwards requests to that queue.
 */
package com.gardera.nevendo.lib

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * One Volley queue for the process, made from the application context on first use.
 */
class VolleySingleton private constructor(context: Context) {

    /**
     * The application context lets the queue outlive the screen that first asked for it.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue.add(req)
    }

    companion object {
        @Volatile
        private var instance: VolleySingleton? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): VolleySingleton {
            return instance ?: VolleySingleton(context).also { instance = it }
        }
    }
}
