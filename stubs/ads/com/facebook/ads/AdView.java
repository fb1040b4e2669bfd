// Stand-in for the Facebook Audience Network SDK's banner AdView; the real SDK is not available.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Banner view that never serves an ad: it stays an empty layout. */
public class AdView extends LinearLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Does nothing; no ad is served. */
    public void loadAd() {
    }

    /** Does nothing; no ad was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
