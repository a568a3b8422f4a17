/*
 * Turns a meeting's numeric type into a label and a colour resource, and picks a sort-arrow
 * drawable; both meeting methods share the codes 10, 20, 30, 5 and 40.
 */
package com.gardera.nevendo

class B2B {
    fun getMeetingStatus(type: Int?, isCancelled: Boolean): String {
        return when (type) {
            10 ->
                "Pending"
            20 ->
                "Booked"
            30 ->
                "Confirmed"
            5 ->
                "Rejected"
            // Only code 40 reads isCancelled; code 5 is always "Rejected".
            40 ->
                if (isCancelled) "Cancelled" else "Rejected"
            else -> ""
        }
    }

    fun getMeetingColor(type: Int?, dark: Int?): Int {
        return when (type) {
            // Dark colours need dark to be exactly 10; null or any other value gives the light
            // colour, and an unknown or null type gives white.
            10 ->
                if (dark == 10) R.color.requestedDark else R.color.requested
            20 ->
                if (dark == 10) R.color.bookedDark else R.color.booked
            30 ->
                if (dark == 10) R.color.confirmedDark else R.color.confirmed
            5 ->
                if (dark == 10) R.color.rejectedDark else R.color.rejected
            40 ->
                if (dark == 10) R.color.rejectedDark else R.color.rejected
            else -> R.color.white
        }
    }

    fun getArrowImage(b: Boolean, sortOrder: Boolean): Int {
        return if (b)
            if (sortOrder) R.drawable.ic_baseline_switch_top_24
            else R.drawable.ic_baseline_switch_bottom_24
        else R.drawable.ic_baseline_switch
    }
}
