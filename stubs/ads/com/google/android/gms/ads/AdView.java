// Stand-in for Google Mobile Ads' AdView; the real SDK is not available.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner view, inflatable from a layout, that never serves an ad: it stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing; no ad is served and no listener is called. */
    public void loadAd(AdRequest adRequest) {
    }

    /** No ad event ever happens, so the listener is not kept. */
    public void setAdListener(AdListener adListener) {
    }
}
