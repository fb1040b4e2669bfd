// Stand-in for Google Mobile Ads' AdListener; the real SDK is not available.
package com.google.android.gms.ads;

/** Ad event callbacks; all empty so callers override only what they need. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
