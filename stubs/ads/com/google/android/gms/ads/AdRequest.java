// Stand-in for Google Mobile Ads' AdRequest; the real SDK is not available.
package com.google.android.gms.ads;

/** An ad request; carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
