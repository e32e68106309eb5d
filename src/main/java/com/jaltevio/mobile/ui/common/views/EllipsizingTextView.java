package com.jaltevio.mobile.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for collapsible text, cut off at maxLines. Layouts leave android:ellipsize unset: then
 * the line count covers the whole text, not only the lines shown, so a caller can tell whether the
 * text is cut off and offer to expand it (an ellipsized layout stops counting at maxLines).
 */
public class EllipsizingTextView extends AppCompatTextView {

    public EllipsizingTextView(@NonNull Context context) {
        super(context);
    }

    public EllipsizingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
