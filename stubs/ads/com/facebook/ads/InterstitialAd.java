// Stand-in for the Facebook Audience Network SDK's InterstitialAd; the real SDK is not available.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial that never fills: every load reports a "No fill" error to its listener on the
 * main thread, unless destroyed first, and nothing is ever shown.
 */
public class InterstitialAd implements Ad {
    /** How long a load takes before it answers, as a network round trip would. */
    static final long LOAD_MILLIS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Posts onError(this, "No fill") to the main thread, after LOAD_MILLIS, if a listener is set. */
    public void loadAd(LoadConfig config) {
        final InterstitialAdListener listener = config == null ? null : config.listener;
        if (listener == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onError(InterstitialAd.this, new AdError("No fill"));
            }
        }, LOAD_MILLIS);
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing. */
    public boolean show() {
        return false;
    }

    /** Drops any load that has not answered yet, so its listener is never called. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Collects the options for one load. */
    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    /** The options for one load. */
    public static class LoadConfig {
        private final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
