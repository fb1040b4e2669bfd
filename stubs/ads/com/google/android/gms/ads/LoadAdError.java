// Stand-in for Google Mobile Ads' LoadAdError; the real SDK is not available.
package com.google.android.gms.ads;

/** Why an ad could not be loaded. */
public class LoadAdError {
    private LoadAdError() {
    }
}
