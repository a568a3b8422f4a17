/*
 * Callback for WebViewActivity: on success it opens HomeScreenActivity in a new task with the back
 * stack cleared; on failure it does nothing, and the delegate is never read.
 */
package com.gardera.nevendo

import android.content.Intent
import com.gardera.nevendo.model.Delegate

internal class OpenHomeAfterProfile(private val activity: WebViewActivity) :
    (Boolean, Delegate?) -> Unit {
    override fun invoke(success: Boolean, delegate: Delegate?) {
        if (success) {
            val intent = Intent(activity, HomeScreenActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
