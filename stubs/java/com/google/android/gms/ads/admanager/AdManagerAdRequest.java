// A small stand-in for the Google Mobile Ads SDK (AdManagerAdRequest), which is not served here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/**
 * A request for one Ad Manager ad, passed to AdManagerAdView.loadAd.
 */
public class AdManagerAdRequest extends AdRequest {

    private AdManagerAdRequest() {
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
