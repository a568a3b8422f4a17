/*
 * Routes taps on a program schedule item: the "fav" action goes to the fragment's setFavourite,
 * and any other action may open an activity. The branches are checked in a fixed order, so the api
 * string takes precedence over the fragment's type, which takes precedence over the item's own
 * type. The first match decides the target activity and the extras it receives. Items of type 20
 * or 30 that match no earlier branch open nothing.
 */
package com.gardera.nevendo.fragments

import android.content.Intent
import com.gardera.nevendo.DelegatesListActivity
import com.gardera.nevendo.PollActivity
import com.gardera.nevendo.SessionDetailsActivity
import com.gardera.nevendo.barscan.CaptureActivity
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.moderator.QaModeratorActivity
import org.json.JSONObject

/**
 * Being a function type, the handler can be passed wherever a (ProgramSchedule, String) -> Unit
 * callback is expected, and it reads fragment state at click time.
 */
internal class ScheduleItemClickHandler(
    internal val fragment: ScheduleFragment,
    internal val api: String?
) : (ProgramSchedule, String) -> Unit {
    override fun invoke(data: ProgramSchedule, action: String) {
        if (action == "fav") {
            fragment.setFavourite(data)
        } else {

            // A null api never equals "sessionOpen", so it falls through to the type checks.
            if (api == "sessionOpen") {
                val i = Intent(fragment.requireContext(), PollActivity::class.java)
                i.putExtra("_id", data.program_schedule_id)
                i.putExtra("_pgmName", data.program_schedule_title)
                i.putExtra("_fromPage", fragment.fromPage)
                i.putExtra("_title", fragment.title)
                fragment.startActivity(i)
            } else if (fragment.type == 10) {
                //qa
                val i = Intent(fragment.requireContext(), QaModeratorActivity::class.java)
                i.putExtra("_id", data.program_schedule_id)
                i.putExtra("_pgmName", data.program_schedule_title)
                fragment.startActivity(i)
            } else if (fragment.type == 20) {
                //qr code
                val i = Intent(fragment.requireContext(), CaptureActivity::class.java)
                i.putExtra(FROM_PAGE, fragment.fromPage)
                i.putExtra("_id", data.program_schedule_id)
                i.putExtra("_type", fragment.type)
                fragment.startActivity(i)
            } else if (data.program_schedule_type == 50) {
                //b2b meeting
                val i = Intent(fragment.requireContext(), DelegatesListActivity::class.java)

                // This branch is reached only when api is not "sessionOpen" and fragment.type is
                // neither 10 nor 20. For example, an item of type 50 in a fragment of type 10
                // opens QaModeratorActivity instead.
                val jsonRedirectParams = JSONObject()
                val data1 = JSONObject()
                // An exception from put is only printed; the intent still carries whatever keys
                // were added before it.
                try {
                    jsonRedirectParams.put("program_schedule_id", data.program_schedule_id)
                    jsonRedirectParams.put("program_schedule_type", data.program_schedule_type)
                    data1.put("show_category", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                i.putExtra(FROM_PAGE, fragment.fromPage)
                i.putExtra("_redirect_params", jsonRedirectParams.toString())
                i.putExtra("_data", data1.toString())
                i.putExtra("_type", fragment.type)
                i.putExtra("_redirect", "b2b")
                fragment.startActivity(i)
            } else if (data.program_schedule_type != 20
                && data.program_schedule_type != 30) {
                // Reached for every item type other than 20, 30 and 50 once the earlier checks
                // fail, and the whole item is passed as "_model".
                val intent = Intent(fragment.requireContext(), SessionDetailsActivity::class.java)
                intent.putExtra("_title", fragment.title)
                intent.putExtra("_id", data.program_schedule_id)
                intent.putExtra("_model", data)
                fragment.startActivity(intent)
            }

        }
    }


}
