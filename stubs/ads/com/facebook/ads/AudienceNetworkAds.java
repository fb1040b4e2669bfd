// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds; the real SDK is not available.
package com.facebook.ads;

import android.content.Context;

/** SDK entry point; initialising does nothing. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
