// A small stand-in for the Google Mobile Ads SDK (MobileAds), which is not served here. No ad
// service is rebuilt: nothing is set up and no network call is made.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Entry point of the ad service. Without an ad service there is nothing to initialise.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing. The listener is not called: no caller waits for it, and there is no adapter
     * whose status could be reported.
     */
    public static void initialize(@NonNull Context context,
                                  @NonNull OnInitializationCompleteListener listener) {
    }
}
