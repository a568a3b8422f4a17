/*
 * Shows an image under a fixed crop frame. The user drags, flings and pinches the image so that
 * the part to keep lies inside the frame; the image always covers the frame, and the area outside
 * the frame is dimmed. getOutput cuts the framed part out of the loaded bitmap. The image is
 * given with of(uri), optionally asSquare(), then initialize(context), which decodes it (scaled
 * down to at most MAX_SIDE pixels a side) and places it to fill the frame.
 */
package com.gardera.nevendo.lib.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.gardera.nevendo.lib.cropview.gestures.GestureDetector;
import com.gardera.nevendo.lib.cropview.gestures.OnGestureListener;

import java.io.InputStream;

/**
 * The view is its own gesture listener. ScaleDragDetector turns touches into onDrag, onFling and
 * onScale calls, each of which changes matrix. keepFrameCovered then pulls the image back over
 * frame.
 */
public class CropView extends View implements OnGestureListener {
    private static final int MAX_SIDE = 2048;
    /**
     * MAX_ZOOM is relative to minScale: the image can grow to five times the scale at which it
     * just covers the frame.
     */
    private static final float MAX_ZOOM = 5f;
    /** Share of the smaller view side that the frame takes. */
    private static final float FRAME_SHARE = 0.8f;

    private Bitmap bitmap;
    /**
     * matrix maps bitmap pixels to view pixels; onDraw, keepFrameCovered and getOutput all read
     * it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * frame is in view coordinates, including the padding offset, and stays empty until placeImage
     * runs with a positive content size.
     */
    private final RectF frame = new RectF();
    /** Frame width divided by height; 0 lets the frame take the whole view. */
    private float aspect = 0f;
    /**
     * minScale is the scale at which the image just covers the frame, and the lower bound for
     * pinch zoom.
     */
    private float minScale = 1f;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private GestureDetector detector;
    private OverScroller scroller;
    /**
     * The scroller's last position, so that each fling step moves the image only by the change
     * since the previous step.
     */
    private int flingX, flingY;

    public CropView(Context context) {
        super(context);
        init(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Alpha 160 of 255 darkens the area outside the frame while leaving the image visible.
        dimPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp wide, for example 6 pixels at density 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        detector = new ScaleDragDetector(context);
        detector.setOnGestureListener(this);
        scroller = new OverScroller(context);
    }

    /** Starts a request to show the image at uri. */
    public Builder of(Uri uri) {
        return new Builder(uri);
    }

    public class Builder {
        private final Uri uri;
        private float requestAspect = 0f;

        Builder(Uri uri) {
            this.uri = uri;
        }

        /** Makes the frame a square. */
        public Builder asSquare() {
            requestAspect = 1f;
            return this;
        }

        /** Decodes the image and shows it filling the frame. */
        public void initialize(Context context) {
            // aspect is set before setBitmap because placeImage reads it to size the frame.
            aspect = requestAspect;
            setBitmap(decode(context, uri));
        }
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            read(context, uri, options);
            // Example: for a 5000 by 3000 image, 5000 and then 2500 exceed 2048, so sample becomes
            // 4 and the image decodes at about 1250 by 750.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            // New options clear inJustDecodeBounds, so the second pass returns real pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return read(context, uri, options);
        } catch (Exception e) {
            // Any read or decode failure gives a null bitmap. The view then draws nothing and
            // passes touches to View.
            Log.e("CropView", "cannot load " + uri, e);
            return null;
        }
    }

    private static Bitmap read(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
        // File URIs are decoded by path; others go through the content resolver. Its stream is
        // closed after each pass, so decode opens the URI twice.
        if ("file".equals(uri.getScheme())) return BitmapFactory.decodeFile(uri.getPath(), options);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Stopping a running fling keeps it from moving the new image.
        scroller.forceFinished(true);
        placeImage();
        invalidate();
    }

    /**
     * The framed part of the image at the loaded bitmap's resolution, or null without an image.
     * Safe to call off the UI thread once the image is shown.
     */
    public Bitmap getOutput() {
        // source keeps one bitmap for the whole method even if the field changes meanwhile.
        Bitmap source = bitmap;
        if (source == null || frame.isEmpty()) return null;
        Matrix inverse = new Matrix();
        // The inverse maps the frame back to bitmap pixels. For example, with scale 0.5 and
        // translation (100, 50), a frame from (150, 100) to (350, 300) becomes (100, 100) to (500,
        // 500).
        matrix.invert(inverse);
        RectF area = new RectF(frame);
        inverse.mapRect(area);
        // Rounding and clamping to the bitmap bounds keep the area inside the source when float
        // error puts it a fraction past an edge.
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(source.getWidth(), Math.round(area.right));
        int bottom = Math.min(source.getHeight(), Math.round(area.bottom));
        // An area with no width or height gives null rather than reaching createBitmap, which
        // rejects zero sizes.
        if (right <= left || bottom <= top) return null;
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize rebuilds the frame and resets any zoom or pan, because placeImage replaces
        // matrix from scratch.
        placeImage();
    }

    // Lays out the frame for the view size and scales the image so that it just covers it.
    private void placeImage() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the size is zero, so frame and matrix are left unchanged until
        // onSizeChanged calls again.
        if (width <= 0 || height <= 0) return;
        float frameWidth = width * FRAME_SHARE;
        float frameHeight = height * FRAME_SHARE;
        // Example: with aspect 1 and content of 1000 by 2000, the frame starts at 800 by 1600.
        // 800/1600 is not above 1, so the height shrinks to 800, giving an 800 by 800 square.
        if (aspect > 0) {
            if (frameWidth / frameHeight > aspect) frameWidth = frameHeight * aspect;
            else frameHeight = frameWidth / aspect;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        frame.set(cx - frameWidth / 2, cy - frameHeight / 2, cx + frameWidth / 2, cy + frameHeight / 2);
        if (bitmap == null) return;
        // The larger ratio covers the frame both ways. For example, a 1600 by 800 bitmap in an 800
        // by 800 frame gets max(0.5, 1) = 1 and overhangs the frame sideways.
        minScale = Math.max(frameWidth / bitmap.getWidth(), frameHeight / bitmap.getHeight());
        matrix.setScale(minScale, minScale);
        // This translation centres the scaled image on the content centre, which is also the frame
        // centre.
        matrix.postTranslate(cx - bitmap.getWidth() * minScale / 2, cy - bitmap.getHeight() * minScale / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        // The order gives the layering: the bitmap, then the dim layer, then the border on top.
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        Path outside = new Path();
        // Under the even-odd rule the frame cuts a hole in the full-view rectangle, so only the
        // area outside the frame is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        // A new touch stops any fling and keeps parent views from intercepting the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return detector.onTouchEvent(event);
    }

    @Override
    public void onDrag(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        // The drag is applied first, then partly undone if it would open a gap inside the frame.
        keepFrameCovered();
        invalidate();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        flingX = 0;
        flingY = 0;
        // The scroller runs in its own coordinates from 0, limited to four view sizes either way;
        // stepFling applies only the change in position.
        scroller.fling(0, 0, Math.round(velocityX), Math.round(velocityY),
                -getWidth() * 4, getWidth() * 4, -getHeight() * 4, getHeight() * 4);
        postOnAnimation(this::stepFling);
    }

    private void stepFling() {
        // The chain of steps ends when the scroller finishes, including through forceFinished on a
        // new touch or a new image.
        if (!scroller.computeScrollOffset()) return;
        onDrag(scroller.getCurrX() - flingX, scroller.getCurrY() - flingY);
        flingX = scroller.getCurrX();
        flingY = scroller.getCurrY();
        postOnAnimation(this::stepFling);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // The matrix holds only scale and translation, so its X scale entry is the current zoom.
        float current = currentScale();
        // Example: with minScale 0.5 the zoom ranges from 0.5 to 2.5. At 2.0, a pinch factor of
        // 1.5 asks for 3.0, which is capped at 2.5, so the factor applied is 1.25.
        float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, current * scaleFactor));
        float factor = target / current;
        matrix.postScale(factor, factor, focusX, focusY);
        keepFrameCovered();
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    // Moves the image back so that no edge of it lies inside the frame.
    private void keepFrameCovered() {
        // Reads bitmap without a null check, so callers must run only while one is loaded.
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0, dy = 0;
        // Example: an image spanning 120 to 900 against a frame from 100 to 700 gives dx = -20,
        // which moves the image's left edge onto the frame's edge.
        if (image.left > frame.left) dx = frame.left - image.left;
        else if (image.right < frame.right) dx = frame.right - image.right;
        if (image.top > frame.top) dy = frame.top - image.top;
        else if (image.bottom < frame.bottom) dy = frame.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
    }

    /** Turns touches into drags, flings and pinch scales for an OnGestureListener. */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector scaleDetector;
        private final float touchSlop;
        private final float minimumVelocity;
        private OnGestureListener listener;
        private VelocityTracker velocityTracker;
        private float lastX, lastY;
        private boolean dragging;

        ScaleDragDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            // touchSlop is how far the finger centre must move before a drag starts;
            // minimumVelocity is the slowest release counted as a fling.
            touchSlop = configuration.getScaledTouchSlop();
            minimumVelocity = configuration.getScaledMinimumFlingVelocity();
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    // A NaN or infinite factor is dropped so that it cannot corrupt the matrix.
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                    if (listener != null) listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            // With several fingers down, drags follow their average position.
            float x = 0, y = 0;
            int count = event.getPointerCount();
            // On POINTER_UP the lifting finger is still in the event, so it is left out of the
            // average and the centre does not jump when it leaves.
            int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            int used = 0;
            for (int i = 0; i < count; i++) {
                if (i == skip) continue;
                x += event.getX(i);
                y += event.getY(i);
                used++;
            }
            // used is at least 1, since POINTER_UP is only sent while another finger stays down.
            x /= used;
            y /= used;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                    dragging = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                // A change in finger count only moves the centre. lastX and lastY are updated
                // below, so the next move does not jump.
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                // During a pinch, moves of the finger centre still pan, so the image follows the
                // pinch midpoint.
                case MotionEvent.ACTION_MOVE:
                    float dx = x - lastX, dy = y - lastY;
                    // Once the slop is crossed, dragging stays on until the gesture ends, and the
                    // first onDrag carries the whole distance moved.
                    if (!dragging) dragging = Math.hypot(dx, dy) >= touchSlop;
                    if (dragging) {
                        if (listener != null) listener.onDrag(dx, dy);
                    } else {
                        // Below the slop the start point is kept, so small moves add up.
                        return true;
                    }
                    if (velocityTracker != null) velocityTracker.addMovement(event);
                    break;
                case MotionEvent.ACTION_UP:
                    // Flings come only from a single lifted finger after a real drag; the velocity
                    // is in pixels per second.
                    if (dragging && velocityTracker != null && count == 1) {
                        velocityTracker.addMovement(event);
                        velocityTracker.computeCurrentVelocity(1000);
                        float vx = velocityTracker.getXVelocity(), vy = velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity && listener != null) {
                            listener.onFling(lastX, lastY, vx, vy);
                        }
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // UP falls through to here, so the tracker is released at the end of each
                    // gesture.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    dragging = false;
                    break;
            }
            lastX = x;
            lastY = y;
            return true;
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean isDragging() {
            return dragging;
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            this.listener = listener;
        }
    }
}
