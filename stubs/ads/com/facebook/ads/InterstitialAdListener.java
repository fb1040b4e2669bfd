// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener; the real SDK is not available.
package com.facebook.ads;

/** Callbacks for an interstitial's load and display. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
