// Stand-in for the Facebook Audience Network SDK's AdSize; the real SDK is not available.
package com.facebook.ads;

/** Banner size; only the one size the app uses. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
