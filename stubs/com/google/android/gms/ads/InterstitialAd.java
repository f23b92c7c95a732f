// Stand-in for the Play Services interstitial ad. There is no network: loadAd readies an ad at
// once, and show() shows the ready ad once by printing that it did.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Readies the ad at once and calls onAdLoaded inside loadAd, unlike Play Services, which loads
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public void show() {
        if (loaded) {
            System.out.println("Interstitial ad " + adUnitId + " shown");
            loaded = false;
            listener.onAdClosed();
        }
    }
}
