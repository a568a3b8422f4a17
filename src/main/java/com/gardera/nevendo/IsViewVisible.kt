package com.gardera.nevendo

import android.view.View

internal object IsViewVisible : kotlin.jvm.functions.Function1<View, Boolean> {
    override fun invoke(it: View): Boolean {
        val isVisible = if (it.getVisibility() == View.VISIBLE) true else false
        return isVisible
    }

}
