// A small stand-in for the Google Mobile Ads SDK (AdRequest), which is not served here.
package com.google.android.gms.ads;

/**
 * A request for one ad. It carries no targeting: the stand-in never asks anyone for an ad.
 */
public class AdRequest {

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
