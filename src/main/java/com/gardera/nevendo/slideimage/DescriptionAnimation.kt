package com.gardera.nevendo.slideimage

import android.view.View

/**
 * Brings in a slide that has just become the current one: it fades from half to full opacity.
 * The slides carry their description as the image's content description, not as drawn text.
 */
class DescriptionAnimation {
    fun onNextItemAppear(view: View) {
        view.alpha = 0.5f
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    companion object {
        private const val DURATION = 400L
    }
}
