/*
 * A vertical layout with a grey row of clear and save buttons above a white drawing surface that
 * records finger strokes into a Path. SignatureView adds every touch point, including batched
 * historical samples, to the path, and repaints only the area around the newest segment. Its
 * signature property renders the view into a new bitmap, and saveImage writes such a bitmap as a
 * JPEG into GlobalS.getImageDirectory. Nothing here connects the save button to saveImage; a
 * caller has to join signatureView.signature to saveImage.
 */
package com.gardera.nevendo.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gardera.nevendo.GlobalS
import com.gardera.nevendo.R
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.max
import kotlin.math.min

class SignatureMainLayout(context: Context?) : LinearLayout(context) {
    var buttonsLayout: LinearLayout
    var signatureView: SignatureView
    var saveBtn: MaterialButton? = null

    init {
        orientation = VERTICAL
        // buttonsLayout() runs before signatureView is assigned. This works only because the clear
        // button's lambda reads signatureView at click time, not when the lambda is built.
        buttonsLayout = buttonsLayout()
        signatureView = SignatureView(context)
        addView(buttonsLayout)
        addView(signatureView)
    }

    private fun buttonsLayout(): LinearLayout {
        val buttonsLayout = LinearLayout(context)
        saveBtn = MaterialButton(context)
        val clearBtn = MaterialButton(context)
        // The one params object goes to both buttons; weight 1 on each splits the row width
        // equally, and the 15-pixel side margins apply to both.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            1f
        )
        buttonsLayout.orientation = HORIZONTAL
        buttonsLayout.setBackgroundColor(Color.LTGRAY)
        if (saveBtn != null) {
            saveBtn!!.text = resources.getString(R.string.save)
            saveBtn!!.setOnClickListener { }
            saveBtn!!.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
            saveBtn!!.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        clearBtn.text = resources.getString(R.string.clear)
        clearBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
        clearBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
        clearBtn.setOnClickListener { signatureView.clearSignature() }
        buttonsLayout.addView(clearBtn)
        buttonsLayout.addView(saveBtn)
        params.leftMargin = 15
        params.rightMargin = 15
        if (saveBtn != null) saveBtn!!.layoutParams = params
        clearBtn.layoutParams = params
        return buttonsLayout
    }

    /**
     * A null bitmap shows a toast and returns null. A failed compress or any exception closes the
     * stream, deletes the partial file and returns null. An exception from the final flush or
     * close is not caught and reaches the caller.
     */
    fun saveImage(signature: Bitmap?): File? {
        if (signature == null) {
            Toast.makeText(context.applicationContext, "Error Bitmap", Toast.LENGTH_SHORT).show()
            return null
        }
        val save = GlobalS.getImageDirectory(context)
        val mFileName =
            "${(System.currentTimeMillis() + System.currentTimeMillis()).toString()}.jpeg"
        val mFile = File(save, mFileName)
        var fout: OutputStream? = null
        try {
            fout = FileOutputStream(mFile)
            if (!signature.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
                runCatching { fout.close() }
                mFile.delete()
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.localizedMessage
            runCatching { fout?.close() }
            mFile.delete()
            return null
        }
        fout?.flush()
        fout?.close()
        return mFile
    }

    companion object {
        /**
         * Half the stroke width (2.5) pads the repainted area so the thick edges of a segment are
         * not clipped.
         */
        private const val STROKE_WIDTH = 5f
        private const val HALF_STROKE_WIDTH = STROKE_WIDTH / 2
    }

    /// View that draws a signature image as the user moves their
    /// finger over the screen.
    class SignatureView(context: Context?) : View(context) {
        private val paint: Paint = Paint()
        private val path: Path = Path()
        private var lastTouchX = 0f
        private var lastTouchY = 0f
        private val dirtyRect = RectF()
        var isSigned = false

        /// Returns a Bitmap representation of the signature.
        val signature: Bitmap
            get() {
                // RGB_565 stores no alpha, so the white background set in init fills the bitmap
                // behind the path. Before layout, width or height is zero and createBitmap throws.
                val signature = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.RGB_565
                )
                val canvas = Canvas(signature)
                draw(canvas)
                return signature
            }

        /// Erases the signature.
        fun clearSignature() {
            // Resets both the flag and the path, then redraws the whole view empty.
            isSigned = false
            path.reset()
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val eventX = event.x
            val eventY = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A touch-down starts a new subpath without repainting, since no line exists
                    // yet; earlier strokes stay in the same path.
                    path.moveTo(eventX, eventY)
                    lastTouchX = eventX
                    lastTouchY = eventY
                    isSigned = true
                    return true
                }

                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    isSigned = true
                    // Example: last point (10,10), current (30,20), one historical sample (5,25).
                    // The rectangle becomes left 5, top 10, right 30, bottom 25, and the repaint
                    // area after the half-stroke pad and toInt truncation is 2..32 by 7..27.
                    resetDirtyRect(eventX, eventY)
                    val historySize = event.historySize
                    for (i in 0 until historySize) {
                        val historicalX = event.getHistoricalX(i)
                        val historicalY = event.getHistoricalY(i)
                        expandDirtyRect(historicalX, historicalY)
                        path.lineTo(historicalX, historicalY)
                    }
                    path.lineTo(eventX, eventY)
                }

                else -> {
                    // Other actions, such as cancel, are not consumed and leave the last touch
                    // point unchanged.
                    return false
                }
            }
            invalidate(
                (dirtyRect.left - HALF_STROKE_WIDTH).toInt(),
                (dirtyRect.top - HALF_STROKE_WIDTH).toInt(),
                (dirtyRect.right + HALF_STROKE_WIDTH).toInt(),
                (dirtyRect.bottom + HALF_STROKE_WIDTH).toInt()
            )
            lastTouchX = eventX
            lastTouchY = eventY
            return true
        }

        /**
         * A point can move only one side on each axis. The rectangle already spans the two
         * endpoints, so a point left of left cannot also be right of right.
         */
        private fun expandDirtyRect(historicalX: Float, historicalY: Float) {
            if (historicalX < dirtyRect.left) {
                dirtyRect.left = historicalX
            } else if (historicalX > dirtyRect.right) {
                dirtyRect.right = historicalX
            }
            if (historicalY < dirtyRect.top) {
                dirtyRect.top = historicalY
            } else if (historicalY > dirtyRect.bottom) {
                dirtyRect.bottom = historicalY
            }
        }

        private fun resetDirtyRect(eventX: Float, eventY: Float) {
            dirtyRect.left = min(lastTouchX, eventX)
            dirtyRect.right = max(lastTouchX, eventX)
            dirtyRect.top = min(lastTouchY, eventY)
            dirtyRect.bottom = max(lastTouchY, eventY)
        }

        /**
         * paint and path are declared above this block and are already built when it runs.
         * MATCH_PARENT lets the view fill the space left under the button row.
         */
        init {
            paint.isAntiAlias = true
            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeWidth = STROKE_WIDTH
            setBackgroundColor(Color.WHITE)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }
}
