// A small stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview), which is
// not served here.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zoom and pan for one ImageView, driven by the touch events it receives as the view's
 * OnTouchListener: pinch to zoom, double tap to step through the minimum, medium and maximum
 * scales, drag to pan and fling to keep panning.
 * <p>
 * The displayed matrix is the base matrix, which fits the drawable into the view and centres it,
 * followed by the zoom and pan the user applied. A pinch may go below the minimum scale, down to
 * half of it (callers react to such scales, e.g. by closing); on release the image springs back
 * to the minimum.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final int ZOOM_DURATION = 200;

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];

    private final float mMinScale = 1.0f;
    private final float mMidScale = 1.75f;
    private float mMaxScale = 3.0f;

    private OnMatrixChangedListener mMatrixChangeListener;
    private OnSingleFlingListener mSingleFlingListener;
    private FlingRunnable mCurrentFlingRunnable;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener(this);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                // This stub bounds a pinch between half the minimum and the maximum scale, whereas
                // PhotoView's attacher sets no lower bound on a pinch and only stops zooming in
                // once getScale() reaches the maximum.
                float target = Math.max(mMinScale * 0.5f, Math.min(mMaxScale, scale * factor));
                mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                checkAndDisplayMatrix();
                return true;
            }
        });
        // A double tap must stay a double tap, not the start of a one-finger zoom.
        mScaleDetector.setQuickScaleEnabled(false);

        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The stub asks the single-fling listener at any zoom; PhotoView's attacher asks
                // it only while getScale() is at most 1 and otherwise returns false.
                if (mSingleFlingListener != null && e1 != null
                        && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1
                        && mSingleFlingListener.onFling(e1, e2, velocityX, velocityY)) {
                    return true;
                }
                mCurrentFlingRunnable = new FlingRunnable();
                mCurrentFlingRunnable.fling((int) -velocityX, (int) -velocityY);
                mImageView.postOnAnimation(mCurrentFlingRunnable);
                return true;
            }
        });
        mGestureDetector.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Minimum -> medium -> maximum -> minimum, zooming around the tapped point.
                float scale = getScale();
                if (scale < mMidScale) {
                    setScale(mMidScale, e.getX(), e.getY(), true);
                } else if (scale < mMaxScale) {
                    setScale(mMaxScale, e.getX(), e.getY(), true);
                } else {
                    setScale(mMinScale, e.getX(), e.getY(), true);
                }
                return true;
            }
        });
    }

    /*
        Events
     */

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFling();
                // While zoomed, drags pan the image instead of scrolling a parent.
                ViewParent parent = v.getParent();
                if (parent != null && getScale() > mMinScale) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RectF rect = getDisplayRect();
                if (getScale() < mMinScale) {
                    setScale(mMinScale, rect.centerX(), rect.centerY(), true);
                }
                break;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    /*
        Getters & Setters
     */

    /**
     * The zoom the user applied on top of the fitted image: 1 is the fitted size.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        float scaleX = mMatrixValues[Matrix.MSCALE_X];
        float skewY = mMatrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * Zooms to scale around the centre of the view.
     */
    public void setScale(float scale, boolean animate) {
        setScale(scale, mImageView.getWidth() / 2f, mImageView.getHeight() / 2f, animate);
    }

    /**
     * Zooms to scale around the point (focalX, focalY) of the view.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // PhotoView's attacher throws IllegalArgumentException for a scale outside the minimum and
        // maximum; this stub accepts any scale here.
        if (animate) {
            mImageView.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            mSuppMatrix.setScale(scale, scale, focalX, focalY);
            checkAndDisplayMatrix();
        }
    }

    public void setMaximumScale(float maximumScale) {
        // PhotoView's attacher checks that the minimum, medium and maximum scales stay in
        // increasing order and throws otherwise; this stub stores any value.
        mMaxScale = maximumScale;
    }

    /**
     * The drawable's rectangle in view coordinates under the current matrix; empty without a
     * drawable.
     */
    public RectF getDisplayRect() {
        return getDisplayRect(getDrawMatrix());
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        mSingleFlingListener = onSingleFlingListener;
    }

    /**
     * Replaces the attacher's own double-tap zoom with the given listener.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener) {
        mGestureDetector.setOnDoubleTapListener(newOnDoubleTapListener);
    }

    /**
     * Fits the current drawable into the view again and drops any zoom and pan.
     */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return;
        }
        float viewWidth = getImageViewWidth();
        float viewHeight = getImageViewHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        mBaseMatrix.reset();
        if (viewWidth > 0 && viewHeight > 0 && drawableWidth > 0 && drawableHeight > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        checkAndDisplayMatrix();
    }

    /*
        Private methods
     */

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * Without a drawable this stub returns a new empty RectF where PhotoView's attacher returns
     * null, and with one it allocates a fresh rectangle on each call instead of reusing one.
     */
    private RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = mImageView.getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    private int getImageViewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int getImageViewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    private void checkAndDisplayMatrix() {
        if (checkMatrixBounds()) {
            Matrix matrix = getDrawMatrix();
            mImageView.setImageMatrix(matrix);
            if (mMatrixChangeListener != null) {
                mMatrixChangeListener.onMatrixChanged(getDisplayRect(matrix));
            }
        }
    }

    /**
     * Keeps the image on screen: an image smaller than the view is centred on that axis, a larger
     * one may not leave a gap at either edge. Returns false without a drawable.
     */
    private boolean checkMatrixBounds() {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        RectF rect = getDisplayRect(getDrawMatrix());
        float viewWidth = getImageViewWidth();
        float viewHeight = getImageViewHeight();
        mSuppMatrix.postTranslate(boundsDelta(rect.left, rect.right, viewWidth),
                boundsDelta(rect.top, rect.bottom, viewHeight));
        return true;
    }

    private static float boundsDelta(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private void cancelFling() {
        if (mCurrentFlingRunnable != null) {
            mCurrentFlingRunnable.cancelFling();
            mCurrentFlingRunnable = null;
        }
    }

    /**
     * Steps the zoom from one scale to another over ZOOM_DURATION, one frame at a time.
     */
    private class AnimatedZoomRunnable implements Runnable {
        private final float mFocalX, mFocalY;
        private final long mStartTime = AnimationUtils.currentAnimationTimeMillis();
        private final float mZoomStart, mZoomEnd;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            mFocalX = focalX;
            mFocalY = focalY;
            mZoomStart = currentZoom;
            mZoomEnd = targetZoom;
        }

        @Override
        public void run() {
            float t = Math.min(1f, (AnimationUtils.currentAnimationTimeMillis() - mStartTime) / (float) ZOOM_DURATION);
            t = mInterpolator.getInterpolation(t);
            float scale = mZoomStart + t * (mZoomEnd - mZoomStart);
            float deltaScale = scale / getScale();
            mSuppMatrix.postScale(deltaScale, deltaScale, mFocalX, mFocalY);
            if (t < 1f) {
                checkAndDisplayMatrix();
                mImageView.postOnAnimation(this);
            } else {
                // The last frame lands exactly on the target, so callers comparing getScale()
                // with it (e.g. == 1) see it equal despite rounding along the way.
                mSuppMatrix.getValues(mMatrixValues);
                mMatrixValues[Matrix.MSCALE_X] = mZoomEnd;
                mMatrixValues[Matrix.MSCALE_Y] = mZoomEnd;
                mMatrixValues[Matrix.MSKEW_X] = 0;
                mMatrixValues[Matrix.MSKEW_Y] = 0;
                mSuppMatrix.setValues(mMatrixValues);
                checkAndDisplayMatrix();
            }
        }
    }

    /**
     * Keeps panning after a fling, within the part of the image outside the view.
     */
    private class FlingRunnable implements Runnable {
        private final OverScroller mScroller = new OverScroller(mImageView.getContext());
        private int mCurrentX, mCurrentY;

        void fling(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            int viewWidth = getImageViewWidth();
            int viewHeight = getImageViewHeight();
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int maxX = Math.max(startX, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(startY, Math.round(rect.height() - viewHeight));
            int minX = Math.min(startX, 0);
            int minY = Math.min(startY, 0);
            // An axis on which the image fits the view does not move.
            if (rect.width() <= viewWidth) {
                minX = maxX = startX;
            }
            if (rect.height() <= viewHeight) {
                minY = maxY = startY;
            }
            mCurrentX = startX;
            mCurrentY = startY;
            if (startX != maxX || startY != maxY || startX != minX || startY != minY) {
                mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        void cancelFling() {
            mScroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (mScroller.isFinished() || !mScroller.computeScrollOffset()) {
                return;
            }
            int newX = mScroller.getCurrX();
            int newY = mScroller.getCurrY();
            mSuppMatrix.postTranslate(mCurrentX - newX, mCurrentY - newY);
            checkAndDisplayMatrix();
            mCurrentX = newX;
            mCurrentY = newY;
            mImageView.postOnAnimation(this);
        }
    }
}
