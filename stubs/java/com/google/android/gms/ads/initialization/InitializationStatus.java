// A small stand-in for the Google Mobile Ads SDK (InitializationStatus), which is not served here.
package com.google.android.gms.ads.initialization;

/**
 * The result handed to OnInitializationCompleteListener. Nothing in the app reads it.
 */
public interface InitializationStatus {
}
