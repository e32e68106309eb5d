// A small stand-in for androidx.vectordrawable:vectordrawable-seekable
// (SeekableAnimatedVectorDrawable), which is not served here. It is built on
// vectordrawable-animated's VectorDrawableCompat and AnimatorInflaterCompat, and lives in their
// package to reach VectorDrawableCompat's targets by name.
package androidx.vectordrawable.graphics.drawable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated vector drawable whose animation can be played or moved to any point in time.
 * <p>
 * The {@code <animated-vector>} resource is read here: its {@code android:drawable} vector
 * becomes a VectorDrawableCompat, and each {@code <target>}'s {@code android:animation} is
 * inflated and aimed at the vector's group, path or clip path of that {@code android:name}. All
 * animations play together as one AnimatorSet, which start() plays and setCurrentPlayTime seeks.
 */
public class SeekableAnimatedVectorDrawable extends Drawable {

    private static final String TAG = "SeekableAVD";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final VectorDrawableCompat mVectorDrawable;
    private final AnimatorSet mAnimatorSet;

    private SeekableAnimatedVectorDrawable(VectorDrawableCompat vectorDrawable, AnimatorSet animatorSet) {
        mVectorDrawable = vectorDrawable;
        // Each frame changes the vector's paths, so its cached bitmap must be redrawn every time.
        mVectorDrawable.setAllowCaching(false);
        mAnimatorSet = animatorSet;
        forEachValueAnimator(animatorSet, animator -> animator.addUpdateListener(animation -> invalidateSelf()));
    }

    /**
     * Reads the animated vector resource resId. Returns null when it cannot be read or is not an
     * {@code <animated-vector>}.
     */
    @Nullable
    public static SeekableAnimatedVectorDrawable create(@NonNull Context context, @DrawableRes int resId) {
        Resources res = context.getResources();
        try (XmlResourceParser parser = res.getXml(resId)) {
            VectorDrawableCompat vectorDrawable = null;
            List<Animator> animators = new ArrayList<>();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("animated-vector".equals(parser.getName())) {
                    int drawableId = parser.getAttributeResourceValue(ANDROID_NS, "drawable", 0);
                    vectorDrawable = inflateVector(res, drawableId, context.getTheme());
                } else if ("target".equals(parser.getName()) && vectorDrawable != null) {
                    String name = parser.getAttributeValue(ANDROID_NS, "name");
                    int animationId = parser.getAttributeResourceValue(ANDROID_NS, "animation", 0);
                    Animator animator = AnimatorInflaterCompat.loadAnimator(context, animationId);
                    animator.setTarget(vectorDrawable.getTargetByName(name));
                    animators.add(animator);
                } else if (vectorDrawable == null) {
                    // The root is some other drawable.
                    return null;
                }
            }
            if (vectorDrawable == null) {
                return null;
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            return new SeekableAnimatedVectorDrawable(vectorDrawable, animatorSet);
        } catch (Exception e) {
            Log.e(TAG, "Could not read animated vector " + resId, e);
            return null;
        }
    }

    /**
     * A VectorDrawableCompat that draws its own paths, never handing them to the platform's
     * VectorDrawable, so the animators can change them.
     */
    private static VectorDrawableCompat inflateVector(Resources res, int drawableId, Resources.Theme theme) throws Exception {
        try (XmlResourceParser parser = res.getXml(drawableId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            return VectorDrawableCompat.createFromXmlInner(res, parser, attrs, theme);
        }
    }

    /*
        Playback
     */

    public void start() {
        mAnimatorSet.start();
    }

    /**
     * Length of the whole animation in milliseconds, start delays included.
     */
    public long getTotalDuration() {
        return mAnimatorSet.getTotalDuration();
    }

    /**
     * Shows the animation as it is playTime milliseconds after its start, without playing it.
     */
    public void setCurrentPlayTime(long playTime) {
        // The library seeks on every API level; this stub seeks exactly only from API 26, and
        // below that moves each value animator by its own start delay alone, ignoring offsets that
        // come from parent sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAnimatorSet.setCurrentPlayTime(playTime);
        } else {
            // Before API 26 a set cannot seek; each animation is moved instead, by its own delay.
            forEachValueAnimator(mAnimatorSet, animator -> animator.setCurrentPlayTime(
                    Math.max(0, Math.min(animator.getDuration(), playTime - animator.getStartDelay()))));
        }
        invalidateSelf();
    }

    private interface ValueAnimatorAction {
        void apply(ValueAnimator animator);
    }

    private static void forEachValueAnimator(Animator animator, ValueAnimatorAction action) {
        if (animator instanceof ValueAnimator) {
            action.apply((ValueAnimator) animator);
        } else if (animator instanceof AnimatorSet) {
            for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                forEachValueAnimator(child, action);
            }
        }
    }

    /*
        Drawing, passed to the vector
     */

    @Override
    public void draw(@NonNull Canvas canvas) {
        mVectorDrawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        mVectorDrawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return mVectorDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mVectorDrawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mVectorDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mVectorDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        mVectorDrawable.setTintList(tint);
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        mVectorDrawable.setTintMode(tintMode);
    }

    @Override
    public boolean isStateful() {
        return mVectorDrawable.isStateful();
    }

    @Override
    protected boolean onStateChange(@NonNull int[] state) {
        return mVectorDrawable.setState(state);
    }

    @Override
    public int getOpacity() {
        return mVectorDrawable.getOpacity();
    }
}
