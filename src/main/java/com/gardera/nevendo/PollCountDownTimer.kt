/*
 * Counts down a poll's remaining time once per second on one RowPollBinding row, and at zero
 * disables the submit button on the PollActivity's binding.
 */
package com.gardera.nevendo

import android.os.CountDownTimer
import com.gardera.nevendo.databinding.RowPollBinding

class PollCountDownTimer(private val view: RowPollBinding,
    private val activity: PollActivity,
                         millisInFuture: Long) : CountDownTimer(millisInFuture,
    1000L
) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 125400 ms gives 125 s and 2 min, shown as 02:05; minutes % 60 drops whole
        // hours.
        val seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        val timeformatted = String.format(
            "%02d:%02d",

            minutes % 60,
            seconds % 60

        )
        view.timer.text ="Time Left: $timeformatted"

    }

    override fun onFinish() {
        activity.binding.btSubmit.isEnabled = false
        view.timer.text = "Sorry, Poll Ended"
    }




}
