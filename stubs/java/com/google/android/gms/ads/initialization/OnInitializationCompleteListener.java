// A small stand-in for the Google Mobile Ads SDK (OnInitializationCompleteListener), which is not
// served here.
package com.google.android.gms.ads.initialization;

/**
 * Told when MobileAds.initialize has finished. The stand-in never finishes anything, so this is
 * never called.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
