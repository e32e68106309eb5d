/*
 * Image view that switches between two states by playing one of two seekable animated vector
 * drawables, read from the avdFirst and avdSecond layout attributes. showingAvdFirst records the
 * current state. morph plays the transition out of that state and flips the flag, and showAvdFirst
 * and showAvdSecond call morph only when a change is needed. setProgress instead seeks a third
 * drawable, currentAVD, to a fraction of its duration and shows it; the two setters replace that
 * drawable.
 */
package com.jaltevio.mobile.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable;

import com.jaltevio.mobile.R;

public class IconMorphView extends AppCompatImageView {

    private boolean showingAvdFirst = false; // Tracks currently shown AVD

    // The two AnimatedVectorDrawables to switch between
    private SeekableAnimatedVectorDrawable avdFirstToSecond;
    private SeekableAnimatedVectorDrawable avdSecondToFirst;

    private SeekableAnimatedVectorDrawable currentAVD;

    public IconMorphView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public IconMorphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconMorphView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The layout editor gets a static platform icon, with no attribute reading or drawable
        // creation.
        if (isInEditMode()) {
            setImageResource(android.R.drawable.ic_media_play);
            return;
        }

        int firstAvdId, secondAvdId;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MorphView, 0, 0);
        try {
            // A missing attribute yields -1 as the resource id.
            firstAvdId = a.getResourceId(R.styleable.MorphView_avdFirst, -1);
            secondAvdId = a.getResourceId(R.styleable.MorphView_avdSecond, -1);
        } finally {
            a.recycle();
        }

        showingAvdFirst = true;
        avdFirstToSecond = SeekableAnimatedVectorDrawable.create(getContext(), firstAvdId);
        avdSecondToFirst = SeekableAnimatedVectorDrawable.create(getContext(), secondAvdId);
        // currentAVD starts from the same resource as avdFirstToSecond but comes from its own
        // create call.
        currentAVD = SeekableAnimatedVectorDrawable.create(getContext(), firstAvdId);

        // If either morph drawable can't be created, construction fails instead of leaving morph
        // with a null drawable.
        if (avdFirstToSecond == null || avdSecondToFirst == null)
            throw new RuntimeException("Drawable is not a valid AnimatedVectorDrawable");

        // The unstarted first-to-second drawable is shown first, which matches showingAvdFirst
        // being true.
        setImageDrawable(avdFirstToSecond);
    }

    public void showAvdFirst() {
        if (!showingAvdFirst) morph();
    }

    public void showAvdSecond() {
        if (showingAvdFirst) morph();
    }

    /**
     * With showingAvdFirst true it plays avdFirstToSecond, otherwise avdSecondToFirst. The flag
     * flips right after the start, without waiting for the animation to end.
     */
    public void morph() {
        SeekableAnimatedVectorDrawable nextDrawable = showingAvdFirst
                ? avdFirstToSecond
                : avdSecondToFirst;

        setImageDrawable(nextDrawable);
        if (nextDrawable != null) {
            nextDrawable.start();
        }

        showingAvdFirst = !showingAvdFirst;
    }

    public void setProgress(float progress) {
        // progress is a 0 to 1 fraction of the total duration; for example, 0.25 of a 400 ms
        // drawable seeks to 100 ms.
        long time = (long) (progress * currentAVD.getTotalDuration());
        currentAVD.setCurrentPlayTime(time);
        setImageDrawable(currentAVD);
    }

    /**
     * Both setters replace currentAVD, the drawable that setProgress seeks; neither changes what
     * morph plays.
     */
    public void setAvdFirst(SeekableAnimatedVectorDrawable chevron) {
        currentAVD = chevron;
        invalidate();

    }

    public void setAvdSecond(SeekableAnimatedVectorDrawable arrow) {
        currentAVD = arrow;
        invalidate();
    }
}
