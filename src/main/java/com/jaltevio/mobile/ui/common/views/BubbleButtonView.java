/*
 * Image button that can show a shaded circle behind its icon and fade that circle away or back.
 * All three constructors run init, which turns the circle on, fixes the button's size, tints the
 * icon and sets padding. setBackgroundEnabled starts a 300 ms alpha animation, and animateBubbles
 * applies each frame. At the zero-alpha end, animateBubbles swaps between the shaded drawable and
 * the theme's borderless ripple. isBubbleEnabled holds the target state and flips as soon as an
 * animation starts.
 */
package com.jaltevio.mobile.ui.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;

public class BubbleButtonView extends AppCompatImageButton {

    private Context context;
    /**
     * True while the shaded circle is the background or is animating toward it; init sets it to
     * true.
     */
    private boolean isBubbleEnabled;

    public BubbleButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public BubbleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BubbleButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Chooses the background for the current isBubbleEnabled with no animation; the false branch
     * resolves the theme's selectableItemBackgroundBorderless to a resource id.
     */
    private void setBackground() {
        if (isBubbleEnabled) {
            setBackground(context.getDrawable(R.drawable.drawable_icon_circle_shade));
        } else {
            TypedValue mTypedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.selectableItemBackgroundBorderless,    mTypedValue, true);
            int selectableItemBackgroundResourceId = mTypedValue.resourceId;
            setBackgroundResource(selectableItemBackgroundResourceId);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        isBubbleEnabled = true;
        // Icon tint comes from the theme attribute, with a fixed color used when the attribute is
        // absent.
        int color = (MaterialColors.getColor(context, R.attr.colorLogoTitleText, context.getColor(R.color.on_error_dark)));
        int size = getResources().getDimensionPixelOffset(R.dimen.bubble_button_size);
        setSize(size);
        setBackground();
        setIconColour(color);
        // These padding values are raw pixels, not dp.
        setPadding(8,8,8,8);
    }

    /**
     * A call that matches the current state does nothing, so repeated requests don't restart the
     * fade. Disabling animates alpha from 255 to 0 and enabling from 0 to 255; isLightMode is only
     * passed on to animateBubbles.
     */
    public void setBackgroundEnabled(boolean enable, boolean isLightMode) {

        if (!enable && isBubbleEnabled) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(255, 0);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(animation -> animateBubbles(animation.getAnimatedValue(), isLightMode, true));
            valueAnimator.start();
            isBubbleEnabled = false;
        }
        if (enable && !isBubbleEnabled) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(animation -> animateBubbles(animation.getAnimatedValue(), isLightMode, false));
            valueAnimator.start();
            isBubbleEnabled = true;
        }
    }

    public void setIconColour(int color) {
        setImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * In light mode the icon tint follows the fade. Progress 255 gives blend ratio 0 (white),
     * progress 0 gives ratio 1 (black), and 128 gives about 0.5, a mid gray.
     */
    private void animateBubbles(Object value, boolean isLightMode, boolean fade) {
        int progress = (int) value;
        if (isLightMode) getDrawable().setTint(ColorUtils.blendARGB(Color.WHITE ,Color.BLACK, (float)(1.0 - (progress/255.0))));
        // When a fade-out ends, the ripple replaces the circle and its alpha goes back to full, so
        // the ripple is not left invisible.
        if (progress == 0 && fade) {
            TypedValue mTypedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.selectableItemBackgroundBorderless, mTypedValue, true);
            int selectableItemBackgroundResourceId = mTypedValue.resourceId;
            setBackgroundResource(selectableItemBackgroundResourceId);
            getBackground().setAlpha(255);
            return;
        } else if (progress == 0){
            setBackground(context.getDrawable(R.drawable.drawable_icon_circle_shade));
        }
        getBackground().setAlpha(progress);
    }

    /**
     * Setting both the minimum and the maximum pins the button to a single square size.
     */
    private void setSize(int size) {
        setMinimumWidth(size);
        setMinimumHeight(size);
        setMaxHeight(size);
        setMaxWidth(size);
    }
}
