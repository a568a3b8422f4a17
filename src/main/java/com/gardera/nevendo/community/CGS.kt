/*
 * Shared helpers for the community screens. They classify file extensions, turn server timestamps
 * into display strings and show small user and time dialogs. The parsing helpers read timestamps
 * as GMT and print them in the device's default time zone. Each helper builds its own
 * SimpleDateFormat per call, so no formatter is shared between threads.
 */
package com.gardera.nevendo.community

import android.app.Activity
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.CommLayoutFarmerDetailsBinding
import com.gardera.nevendo.model.Delegate
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CGS {
    /**
     * Only the argument is lowercased. Entries in GSC.VIDEO_FORMATS are compared as they stand, so
     * "MP4" matches only if the list holds its lowercase form.
     */
    fun isVideo(exte: String): Boolean {
        return GSC.VIDEO_FORMATS.toList().contains(exte.lowercase(Locale.getDefault()))
    }

    fun isImage(exte: String): Boolean {
        return GSC.IMAGE_FORMATS.toList().contains(exte.lowercase(Locale.getDefault()))
    }
    /**
     * The server timestamp pattern, with milliseconds and a literal trailing Z. The parsers apply
     * a GMT zone to it rather than reading the Z as an offset.
     */
    @JvmField
    var TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    var TIME_FORMAT_1 = "yyyy-MM-dd HH:mm:ss"
    var TIME_FORMAT_2 = "hh:mm a, dd MMM yy"

    /**
     * The timestamp is parsed as GMT and printed in local time, with the year omitted when it
     * matches the current year. Any failure, including a null argument tripping the !!, is caught
     * by the broad Exception handler and yields an empty string.
     */
    fun string2dateStrPost(activity: Activity, dtstring: String?): String {

        val serverDtFormatter =
            SimpleDateFormat(CGS.TIME_FORMAT, Locale.getDefault())

        val dateFormatterLong: DateFormat =
            SimpleDateFormat("hh:mm a dd MMM yy", activity.resources.configuration.locale)

        try {
            serverDtFormatter.timeZone = TimeZone.getTimeZone("GMT")
            val convertedDate: Date = serverDtFormatter.parse(dtstring!!)
            val cal = Calendar.getInstance()
            cal.time = convertedDate

            val dateFormatterShort: DateFormat =
                if (cal[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]) SimpleDateFormat(
                    "hh:mm a dd MMM",
                    activity.resources.configuration.locale
                ) else dateFormatterLong
            return dateFormatterShort.format(convertedDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The result is a relative span at minute resolution. Only ParseException is caught, so
     * callers must pass a non-null string.
     */
    fun getCreatedTime(dts: String?): String {
        val serverDtFormatter =
            SimpleDateFormat(CGS.TIME_FORMAT, Locale.getDefault())
        try {
            serverDtFormatter.timeZone = TimeZone.getTimeZone("GMT")
            val convertedDate: Date = serverDtFormatter.parse(dts!!)
            return DateUtils.getRelativeTimeSpanString(
                convertedDate.time,
                Calendar.getInstance().timeInMillis, DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getFarmerAddress(user: Delegate?): String {
        var address = ""
        if (user?.d_country != null) {
            address += user.d_country
        }
        return address
    }

    fun getRank(user: Delegate?, activity: Activity): String {
        var rank = ""
        if (user != null) {
            rank += "   |  " + user.posts_count + " " + activity.resources.getString(
                com.gardera.nevendo.R.string.posts
            )
        }
        return rank
    }

    /**
     * The address line joins the post count text with getFarmerAddress. It is hidden when both are
     * empty, for example when u is null.
     */
    fun showUserDetailsDialog(u: Delegate?, activity: AppCompatActivity) {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(true)
        val binding = CommLayoutFarmerDetailsBinding.inflate(activity.layoutInflater)
        builder.setView(binding.root)

        if (u != null && u.thumbnail != null)
            Glide.with(activity).load(u.thumbnail).into(binding.imgUser) else binding.imgUser.setImageResource(
            com.gardera.nevendo.R.drawable.pfnoimage
        )

        binding.tvName.text = u?.delegate_badge_name
        binding.tvAddress.text =
            if (u?.posts_count != null) u.posts_count
                .toString() + "  " + activity.resources.getString(com.gardera.nevendo.R.string.posts) else ""


        binding.tvAddress.text =binding.tvAddress.text.toString() + getFarmerAddress(u)

        val text = binding.tvAddress.text
        binding.tvAddress.visibility = if (text == null || text.length == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val dialog = builder.create()
        dialog.show()
    }
    /**
     * DateFormat.parse(String) stops reading once the pattern is matched, so a full TIME_FORMAT
     * value still parses here. On a parse failure the method returns without showing any dialog.
     */
    fun alertTimeDisplay(dts: String?, activity: Activity) {
        val sourceFOrmat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        sourceFOrmat.timeZone = TimeZone.getTimeZone("GMT")
        val dataFormateShort: DateFormat = SimpleDateFormat(
            " hh:mm a, dd MMM yy  EEEE",
            activity.resources.configuration.locale
        )
        var result = ""
        try {
            result = dataFormateShort.format(sourceFOrmat.parse(dts!!)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return
        }
        val builder = AlertDialog.Builder(activity)

        // Set the message show for the Alert time
        builder.setMessage(result)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

}
