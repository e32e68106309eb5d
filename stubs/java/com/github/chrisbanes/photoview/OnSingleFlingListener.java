// A small stand-in for PhotoView (com.github.chrisbanes.photoview), which is not served here.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

/**
 * Told about a one-finger fling before the attacher uses it to pan. Returning true consumes it.
 */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
