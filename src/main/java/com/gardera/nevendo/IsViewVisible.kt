/*
 * Predicate that is true only for a view whose visibility is VISIBLE, not INVISIBLE or GONE.
 */
package com.gardera.nevendo

import android.view.View

internal object IsViewVisible : kotlin.jvm.functions.Function1<View, Boolean> {
    override fun invoke(it: View): Boolean {
        return it.visibility == View.VISIBLE
    }

}
