/*
 * Runs one scan round each time scanFrame is called. It shows the waiting overlay and asks another
 * app for an image through frameResult; decodeFrame then loads that image at reduced size, shows
 * it and decodes it with ZXing. Decoded text goes to handleText, which either forwards it to the
 * details screen when fromPage is set or sends it with postScan. fromPage, id and type are read
 * once in onCreate and shared by the report button and handleText.
 */
package com.gardera.nevendo.barscan

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.CaptureBinding
import com.gardera.nevendo.fragments.FROM_PAGE
import com.gardera.nevendo.scan.ScanReportActivity
import com.gardera.nevendo.scan.ScannedDelegateDetailsActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.EnumMap
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * The badge scanner. The device's camera is asked for one frame (an image picked or taken, answered
 * with its Uri); the frame is decoded with ZXing and the text is used the way the caller asked:
 * - with `fromPage` (a moderator permission key) it opens ScannedDelegateDetailsActivity with
 *   `result`, `slug`, `_id` and `_type`: `_type` 20 logs the delegate into session `_id`, 30 issues
 *   a gift. btReport then opens ScanReportActivity for the same session and key.
 * - without extras (home and toolbar scan buttons) it saves the contact: POST scannedlist with
 *   `qrcode`, and shows the server's answer.
 * btBarOK scans the next badge, imgClose leaves.
 */
class CaptureActivity : AppCompatActivity() {
    private lateinit var binding: CaptureBinding
    private lateinit var prefs: SharedPreferences
    /**
     * Null selects the contact-saving mode. A non-null value makes handleText open the details
     * screen and makes btReport visible.
     */
    private var fromPage: String? = null
    /**
     * Both this and type default to 0 when the caller sent no extra, and they are passed on
     * unchanged to the next screens.
     */
    private var id: Int = 0
    private var type: Int = 0

    /**
     * This is registered as a field because registerForActivityResult must be called before the
     * activity starts. Any result other than RESULT_OK with a Uri, including backing out of the
     * picker, closes the scanner.
     */
    private val frameResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == RESULT_OK && uri != null) {
                decodeFrame(uri)
            } else {
                Toast.makeText(applicationContext, R.string.user_canceled, Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two-argument inflate attaches the layout to the content view, which is why no
        // setContentView call follows.
        binding = CaptureBinding.inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content))

        prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        fromPage = intent.getStringExtra(FROM_PAGE)
        id = intent.getIntExtra("_id", 0)
        type = intent.getIntExtra("_type", 0)

        // When ST.getBG returns null, both buttons keep the colours from the layout.
        ST.getBG("btn")?.let {
            binding.btBarOK.setBackgroundColor(ST.parseColor(it))
            binding.btReport.setBackgroundColor(ST.parseColor(it))
        }

        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.btBarOK.setOnClickListener {
            scanFrame()
        }
        binding.btReport.visibility = if (fromPage != null) VISIBLE else GONE
        binding.btReport.setOnClickListener {
            val i = Intent(this, ScanReportActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("_id", id)
            i.putExtra("slug", fromPage)
            startActivity(i)
        }

        // After a re-creation the pending frame still arrives through frameResult
        if (savedInstanceState == null) scanFrame()
        else showWaiting()
    }

    private fun showWaiting() {
        binding.resultView.visibility = GONE
        binding.viewfinderView.drawViewfinder()
        binding.statusView.setText(R.string.msg_default_status)
    }

    // Asks the camera for a frame
    private fun scanFrame() {
        showWaiting()
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream, which
        // loadBitmap needs twice.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        try {
            frameResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(applicationContext, R.string.failed_to_capture_image, Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    private fun decodeFrame(uri: Uri) {
        // Any exception while reading, such as a Uri that can no longer be opened, is treated like
        // an unreadable image.
        val bitmap = try {
            loadBitmap(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The activity stays open with the result panel showing the failure, so btBarOK can start
        // another try.
        if (bitmap == null) {
            binding.statusView.setText(R.string.failed_to_capture_image)
            binding.contentsTextView.text = ""
            binding.barcodeImageView.setImageDrawable(null)
            binding.resultView.visibility = VISIBLE
            return
        }

        // The image is shown before decoding, so a failed decode still shows which image was
        // tried.
        binding.viewfinderView.drawResultBitmap(bitmap)
        binding.barcodeImageView.setImageBitmap(bitmap)
        binding.resultView.visibility = VISIBLE

        val text = decode(bitmap)
        // When no barcode is found, there is no beep and no network call, and the result view
        // stays up for a retry.
        if (text == null) {
            binding.contentsTextView.text = ""
            binding.statusView.text = "No barcode found. Please try again."
            return
        }
        playBeep()
        binding.contentsTextView.text = text
        handleText(text)
    }

    // Reads the frame, halving its size until the longer side is at most 2048 px
    private fun loadBitmap(uri: Uri): Bitmap? {
        // This first pass reads only the dimensions and decodes no pixels.
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // Example: a 4000×3000 image gives 4000/1 > 2048, then 4000/2 = 2000, so sampleSize is 2
        // and the decode is about 2000×1500. If the first pass read nothing, the bounds are not
        // positive and sampleSize stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > 2048) sampleSize *= 2
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        // A second stream is opened because use closed the first. The result is null when the
        // stream cannot be opened or the data is no image.
        return contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }
    }

    // The text of the first barcode (QR, CODE_128 or any other format ZXing reads) in the frame
    private fun decode(bitmap: Bitmap): String? {
        val width = bitmap.width
        val height = bitmap.height
        // There is one int per pixel, so a 2000×1500 frame needs 3,000,000 ints, about 12 MB.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        // TRY_HARDER spends more time looking for a code. No format hint is given, so
        // MultiFormatReader tries every format it supports.
        hints[DecodeHintType.TRY_HARDER] = true
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            null
        }
    }

    private fun playBeep() {
        try {
            // create returns null when the sound cannot be prepared, and then nothing plays. The
            // player releases itself after playing.
            MediaPlayer.create(this, R.raw.beep)?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleText(text: String) {
        // This branch makes no network call. The scanner stays under the details screen, so going
        // back returns to the result view and btBarOK.
        if (fromPage != null) {
            binding.statusView.text = ""
            val i = Intent(this, ScannedDelegateDetailsActivity::class.java)
            i.putExtra("result", text)
            i.putExtra("slug", fromPage)
            i.putExtra("_id", id)
            i.putExtra("_type", type)
            startActivity(i)
        } else {
            postScan(text)
        }
    }

    // Saves the scanned contact; it is then listed under the "my scanned" menus
    private fun postScan(qrcode: String) {
        binding.statusView.setText(R.string.loading)
        // A missing event id becomes 0 and a missing token becomes an empty string rather than
        // null.
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString(GlobalStuffs.PREFTOKEN, "")
        ApiInterface.createAuth(this, token!!).postScanResult(eventId, qrcode)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        when {
                            // Retrofit fills body() only for successful answers, and there
                            // "message" is required: getString throws if it is absent, and the
                            // catch then shows the exception text. For an error body, optString
                            // gives an empty status when "message" is absent, and
                            // Global().errorMessage gets the code and raw body.
                            response.body() != null -> binding.statusView.text =
                                JSONObject(response.body()!!.string()).getString("message")

                            response.errorBody() != null -> {
                                val errorBody = response.errorBody()!!.string()
                                binding.statusView.text = JSONObject(errorBody).optString("message")
                                Global().errorMessage(
                                    response.code(), errorBody, this@CaptureActivity
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or a failed body read ends up here.
                        e.printStackTrace()
                        binding.statusView.text = e.localizedMessage ?: "Error"
                    }
                }

                // This is reached when no HTTP answer arrived, for example because the network was
                // unreachable.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    binding.statusView.text = t.localizedMessage ?: "Error"
                    Global().errorMessage(t, this@CaptureActivity)
                }
            })
    }
}
