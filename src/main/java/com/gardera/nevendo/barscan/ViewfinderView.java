/*
 * The scanner's overlay: a darkened mask around a centred square frame with a laser line across
 * it while the scanner waits for a frame, or the decoded frame drawn inside the square once a
 * result is shown.
 */
package com.gardera.nevendo.barscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gardera.nevendo.R;

public final class ViewfinderView extends View {

  private static final int RESULT_OPACITY = 0xA0;

  private final Paint paint;
  private final int maskColor;
  private final int resultColor;
  private final int laserColor;
  private final int frameColor;
  private final Rect frame = new Rect();
  private Bitmap resultBitmap;

  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    maskColor = ContextCompat.getColor(context, R.color.viewfinder_mask);
    resultColor = ContextCompat.getColor(context, R.color.result_view);
    laserColor = ContextCompat.getColor(context, R.color.viewfinder_laser);
    frameColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    // The frame is a square of 5/8 of the smaller side, in the middle of the view
    int side = Math.min(width, height) * 5 / 8;
    int left = (width - side) / 2;
    int top = (height - side) / 2;
    frame.set(left, top, left + side, top + side);

    paint.setColor(resultBitmap != null ? resultColor : maskColor);
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    if (resultBitmap != null) {
      paint.setAlpha(RESULT_OPACITY);
      canvas.drawBitmap(resultBitmap, null, frame, paint);
    } else {
      paint.setColor(frameColor);
      canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
      canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
      canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
      canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);

      paint.setColor(laserColor);
      int middle = frame.height() / 2 + frame.top;
      canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
    }
  }

  /** Back to the empty frame with its laser line, waiting for the next frame. */
  public void drawViewfinder() {
    resultBitmap = null;
    invalidate();
  }

  /** Shows the frame a result was decoded from inside the square. */
  public void drawResultBitmap(Bitmap barcode) {
    resultBitmap = barcode;
    invalidate();
  }
}
