/*
 * Stand-in for Google's mobile ads SDK (not served on Maven Central), for this project only:
 * it serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner's place in the layout; it stays empty and takes no room.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request, unlike the SDK, which fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
