// A small stand-in for the Google Mobile Ads SDK (AdListener), which is not served here.
package com.google.android.gms.ads;

/**
 * Listener for the events of a banner view. Subclasses override the events they need. The
 * stand-in loads no ad, so onAdLoaded is never called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
