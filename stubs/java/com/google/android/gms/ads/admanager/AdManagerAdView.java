// A small stand-in for the Google Mobile Ads SDK (AdManagerAdView), which is not served here. No
// ad service is rebuilt: the view shows no ad, makes no network call and tells no listener that an
// ad loaded.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/**
 * Banner view that stays empty. Sizes, unit id and listener are kept only as settings; nothing
 * reads them. With no content it measures to its padding under wrap_content,
 * so an unfilled banner takes no room.
 */
public class AdManagerAdView extends FrameLayout {

    @Nullable
    private AdSize[] adSizes;
    @Nullable
    private String adUnitId;
    @Nullable
    private AdListener adListener;

    public AdManagerAdView(@NonNull Context context) {
        super(context);
    }

    public AdManagerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSizes(@NonNull AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Asks for nothing: there is no ad service, so the view stays empty and the listener is not
     * called.
     */
    public void loadAd(@NonNull AdManagerAdRequest adManagerAdRequest) {
    }
}
