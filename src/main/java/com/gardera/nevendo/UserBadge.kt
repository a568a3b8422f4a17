/*
 * Shows a delegate's digital badge: it fills the ID, name and category label from shared
 * preferences and a cached profile, then asks the server for the current profile and redraws. The
 * badge ID held in token feeds both a ZXing QR code and a CODE_128 barcode, each drawn into a
 * bitmap. setData is where a Delegate is copied into preferences and views, and it queues code
 * generation again whenever it gets a non-empty ID. Generation goes through a single-thread
 * executor that posts straight back to the main-thread handler, so drawing happens on the UI
 * thread. onDestroy shuts the executor down, and setData checks for that before queuing.
 */
package com.gardera.nevendo

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.databinding.BadgetemplateBinding
import com.gardera.nevendo.model.Delegate
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.util.EnumMap
import java.util.concurrent.Executors

class UserBadge : AppCompatActivity() {
    private var category_color: String? = null
    private var font_color: String? = null
    /**
     * Badge ID that both codes encode. createQRCode skips null or empty values, while
     * createBarCode passes null on and encodeAsBitmap turns it into a null bitmap.
     */
    private var token: String? = ""
    private var member_category: String? = null

    private var dbOffline: DBOffline? = null
    private lateinit var binding: BadgetemplateBinding

    private var prefs: SharedPreferences? = null

    // Executor and main-thread handler for QR code and barcode generation
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BadgetemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        dbOffline = DBOffline(this)
        binding.toolbar1.tvToolbarTitle.text = getString(R.string.digital_id)
        binding.toolbar1.ivleftIcon.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar1.imageView7.visibility = View.GONE
        val gs = GS()
        gs.addImageBadge(this, binding.llTop)
        binding.ivBarCode.visibility = View.VISIBLE

        token = prefs?.getString("delegate_badge_id", "")
        binding.tvDelegateID.text = token
        binding.tvDelegateName.text = prefs?.getString(GlobalStuffs.PrefBadge, "")

        // Load cached data
        val offlineData = dbOffline?.getData("profile", null)
        if (offlineData != null) {
            try {
                val delegate = Gson().fromJson(offlineData, Delegate::class.java)
                setData(delegate!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        member_category = prefs?.getString("delegate_category_badgename", "")
        category_color = prefs?.getString("delegate_category_badge_color", "#FFFFFF")
        font_color = prefs?.getString("delegate_category_font_color", "#000000")

        // The category label is shown only when the saved name is both non-null and non-empty.
        if (member_category != null) {
            if (member_category != "") binding.tvDelCat.visibility = View.VISIBLE
            else binding.tvDelCat.visibility = View.GONE
        } else {
            binding.tvDelCat.visibility = View.GONE
        }

        binding.tvDelCat.text = member_category ?: ""

        // The defaults "#FFFFFF" and "#000000" apply only when a key is missing entirely. A stored
        // value is passed to parsing as is.
        val fontColor = font_color
        if (fontColor != null) {
            Log.e("font", fontColor)
            binding.tvDelCat.setTextColor(
                ST.parseColor(
                    fontColor
                )
            )
        } else {
            binding.tvDelCat.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Black
                )
            )
        }

        val categoryColor = category_color
        if (categoryColor != null) binding.tvDelCat.setBackgroundColor(
            ST.parseColor(
                categoryColor
            )
        ) else binding.tvDelCat.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )

        // Starts the profile fetch. The codes queued below use the token read from preferences,
        // and setData queues them again if the server returns an ID.
        getData()

        // Generate the QR code and barcode on the main thread
        executor.execute {
            handler.post {
                createQRCode()
                createBarCode()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown, execute would throw RejectedExecutionException. That is why setData
        // checks isShutdown before queuing.
        executor.shutdown()
    }

    private fun getData() {
        // event_id falls back to 0 when it is unset.
        val id = prefs?.getInt("event_id", 0) ?: 0
        APICall().getMyProfile(this, id) { error: Boolean, model: Delegate? ->
            if (error) {
                dbOffline?.insertData("my_profile", null, model.toString(), GlobalStuffs.dateCreated())
                setData(model!!)
            }
        }
    }

    fun setData(model: Delegate) {
        // The settings list is stored comma-joined, for example ["a","b"] becomes "a,b". The name
        // and photo are written only inside this block, so they are not updated when
        // category_settings is null.
        model.category_settings?.let { settings ->
            prefs?.edit()
                ?.putString("category_settings", settings.joinToString(","))
                ?.putString("user_name", model.delegate_badge_name)
                ?.putString("user_photo", model.delegate_photo)
                ?.apply()
        }

        token = model.delegate_badge_id
        // A non-empty ID replaces the shown ID and regenerates both codes from it.
        if (token != "" && token != null) {
            binding.tvDelegateID.text = token
            if (!executor.isShutdown) executor.execute {
                handler.post {
                    createQRCode()
                    createBarCode()
                }
            }
        }

        prefs?.edit()?.putString("delegate_badge_id", model.delegate_badge_id)?.apply()

        // Only the first category is used. Empty strings are not persisted, so earlier saved
        // values survive for the next launch, but the fields still hold "" in memory.
        if (model.categories != null && model.categories?.size!! > 0) {
            val categories = model.categories!![0]
            member_category = categories.delegate_category_badgename
            category_color = categories.delegate_category_badge_color
            font_color = categories.delegate_category_font_color

            if (member_category != "")
                prefs?.edit()?.putString("delegate_category_badgename", member_category)?.apply()
            if (category_color != "")
                prefs?.edit()?.putString("delegate_category_badge_color", category_color)?.apply()
            if (font_color != "")
                prefs?.edit()?.putString("delegate_category_font_color", font_color)?.apply()
        } else {
            binding.tvDelCat.visibility = View.GONE
        }

        // This check runs after the branch above, so with no categories, a name kept from
        // preferences makes the label visible again. Only null hides it here; an empty name leaves
        // a visible, empty label.
        if (member_category != null) binding.tvDelCat.visibility = View.VISIBLE
        else binding.tvDelCat.visibility = View.GONE

        binding.tvDelCat.text = member_category ?: ""

        val fontColor = font_color
        if (fontColor != null) binding.tvDelCat.setTextColor(
            ST.parseColor(
                fontColor
            )
        ) else binding.tvDelCat.setTextColor(ContextCompat.getColor(this, R.color.Black))

        val categoryColor = category_color
        if (categoryColor != null) binding.tvDelCat.setBackgroundColor(
            ST.parseColor(
                categoryColor
            )
        ) else binding.tvDelCat.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Encodes token as a 300 by 300 QR code. On WriterException, or when encoding returns null,
     * the image view keeps its previous bitmap. runOnUiThread runs the update at once when already
     * on the UI thread.
     */
    private fun createQRCode() {
        if (token != "" && token != null) {
            try {
                val bm = textToImageQREncode(token)
                bm?.let {
                    runOnUiThread {
                        binding.ivQRCode.setImageBitmap(it)
                    }
                }
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    private fun createBarCode() {
        // The barcode is as wide as the display in pixels and a fixed 90 pixels tall.
        val display = this.windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        runOnUiThread {
            binding.ivBarCode.setImageBitmap(getBitmap(token, point.x, 90))
        }
    }

    /**
     * Each module's color is read from the Black and white color resources through ContextCompat.
     * An IllegalArgumentException from ZXing, as for invalid content, yields null instead of an
     * exception. The bitmap uses ARGB_4444.
     */
    @Throws(WriterException::class)
    private fun textToImageQREncode(source: String?): Bitmap? {
        val codeWriter = MultiFormatWriter()
        val matrix = try {
            codeWriter.encode(source, BarcodeFormat.QR_CODE, 300, 300, null)
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
            return null
        }

        val matrixWidth = matrix.width
        val matrixHeight = matrix.height
        // Pixels are stored row by row. For example, with width 300, module (5, 2) lands at index
        // 2 × 300 + 5 = 605.
        val data = IntArray(matrixWidth * matrixHeight)

        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                data[offset + x] = ContextCompat.getColor(
                    this,
                    if (matrix[x, y]) R.color.Black else R.color.white
                )
            }
        }

        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_4444)
        bitmap.setPixels(data, 0, 300, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }

    /**
     * A WriterException becomes a null bitmap, so callers only need to handle null.
     */
    fun getBitmap(barcode: String?, width: Int, height: Int): Bitmap? {
        return try {
            encodeAsBitmap(barcode, BarcodeFormat.CODE_128, width, height)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    @Throws(WriterException::class)
    private fun encodeAsBitmap(contents: String?, format: BarcodeFormat?, imgWidth: Int, imgHeight: Int): Bitmap? {
        // Null contents return null before any encoder is created.
        contents ?: return null
        val encoding = guessAppropriateEncoding(contents)
        // hints stays null for text whose characters all fit in one byte, leaving ZXing's default
        // character set in effect.
        var hints: MutableMap<EncodeHintType, Any>? = null
        encoding?.let {
            hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                put(EncodeHintType.CHARACTER_SET, it)
            }
        }

        val writer = MultiFormatWriter()
        val result = try {
            // Invalid input, such as characters CODE_128 cannot hold, raises
            // IllegalArgumentException and ends here with null.
            writer.encode(contents, format, imgWidth, imgHeight, hints)
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
            return null
        }

        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Unlike the QR path, this uses the fixed ARGB constants rather than color
                // resources.
                pixels[offset + x] = if (result[x, y]) BLACK else WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Returns "UTF-8" as soon as any character code exceeds 0xFF, otherwise null. For example,
     * "AB12" gives null, while "Ω" (code 937) gives "UTF-8".
     */
    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        for (element in contents) {
            if (element.code > 0xFF) return "UTF-8"
        }
        return null
    }

    companion object {
        /**
         * Opaque white (0xFFFFFFFF) and opaque black (0xFF000000) written as signed ARGB ints.
         */
        private const val WHITE = -0x1
        private const val BLACK = -0x1000000
    }
}
