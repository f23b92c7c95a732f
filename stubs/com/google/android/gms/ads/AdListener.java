// Stand-in for the Play Services ad listener: onAdLoaded() is called when an ad has loaded,
// onAdClosed() when a shown ad has closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
