/*
 * Contract for touch detectors that consume MotionEvents, expose scale and drag state, and report
 * to an OnGestureListener.
 */
package com.gardera.nevendo.lib.cropview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    public boolean onTouchEvent(MotionEvent event);

    public boolean isScaling();

    public boolean isDragging();

    public void setOnGestureListener(OnGestureListener listener);

}
