// A small stand-in for PhotoView (com.github.chrisbanes.photoview), which is not served here.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/**
 * Told each time the displayed matrix changes, with the drawable's rectangle under the new matrix.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
