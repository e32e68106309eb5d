/*
 * PhotoView attacher that adds swipe-down-to-close tracking. Each touch first goes to swipe. swipe
 * acts only with at most one pointer, a registered listener and an unzoomed image. On moves it
 * reports the downward drag distance to the listener, and on release it chooses finish or cancel.
 * The event then always continues to the base attacher's zoom and pan handling.
 */
package com.jaltevio.mobile.ui.common.views;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class CustomPhotoAttacher extends PhotoViewAttacher implements View.OnLongClickListener,
        View.OnTouchListener {

    public interface OnSwipeCloseListener {
        void onProgress(float deltaY);

        void onCancel();

        void onFinish();
    }

    /**
     * Distance in pixels of vertical view translation beyond which a release counts as a close.
     */
    private static final float DEFAULT_MIN_CLOSE_THRESHOLD = 450;

    /**
     * Null means swipe tracking is skipped entirely in onTouch.
     */
    private OnSwipeCloseListener mOnSwipeCloseListener;

    private float mMinCloseThreshold = DEFAULT_MIN_CLOSE_THRESHOLD;

    /*
        Constructor
     */

    public CustomPhotoAttacher(ImageView imageView) {
        super(imageView);
    }

    /*
        Events
     */

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getPointerCount() <= 1 && mOnSwipeCloseListener != null) {
            swipe(v, event);
        }
        return super.onTouch(v, event);
    }

    /*
        Getters & Setters
     */

    public float getMinCloseThreshold() {
        return mMinCloseThreshold;
    }

    public void setMinCloseThreshold(float minCloseThreshold) {
        this.mMinCloseThreshold = minCloseThreshold;
    }

    public void setOnSwipeCloseListener(OnSwipeCloseListener onSwipeCloseListener) {
        this.mOnSwipeCloseListener = onSwipeCloseListener;
    }

    /*
        Private methods
     */

    private void swipe(View v, MotionEvent event) {
        // Swipes are ignored while the image is zoomed, so panning a zoomed image never triggers a
        // close.
        if (getScale() == 1.0f) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start Y on screen, as moves are read, is stored in the view's tag, which
                    // replaces any tag set elsewhere.
                    v.setTag(event.getRawY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only downward swipes are tracked
                    if (event.getRawY() > (float) v.getTag()) {
                        float offsetY = event.getRawY() - (float) v.getTag();
                        // Small drags are filtered out. Starting at raw Y 300 and moving to 350
                        // gives an offset of 50, which is reported only if it exceeds the scaled
                        // double-tap slop.
                        if (Math.abs(offsetY) > ViewConfiguration.get(v.getContext()).getScaledDoubleTapSlop()) {
                            mOnSwipeCloseListener.onProgress(offsetY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The release decision reads the view's translationY, not the finger offset.
                    // That translation is whatever the listener applied during onProgress, since
                    // this class never moves the view.
                    if (Math.abs(v.getTranslationY()) > getMinCloseThreshold()) {
                        mOnSwipeCloseListener.onFinish();
                    } else {
                        mOnSwipeCloseListener.onCancel();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
