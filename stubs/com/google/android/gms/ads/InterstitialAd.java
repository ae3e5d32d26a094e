/*
 * Stand-in for Google's mobile ads SDK (not served on Maven Central), for this project only:
 * it serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Never loads an ad: isLoaded() stays false and show() does nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so onAdClosed never fires here.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
