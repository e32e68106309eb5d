// A small stand-in for the Google Mobile Ads SDK (AdManagerAdView), which is not served here. No
// ad service is rebuilt: the view shows no ad and makes no network call.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Banner view that stays empty. With no content it measures to its padding under wrap_content, so
 * an unfilled banner takes no room.
 */
public class AdManagerAdView extends FrameLayout {

    public AdManagerAdView(@NonNull Context context) {
        super(context);
    }

    public AdManagerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
