/*
 * Posted to the UI thread by AndroidLauncher.loadInterstitial. It builds a default AdRequest and
 * starts loading only when no interstitial is loaded, so repeated calls do nothing once an ad is
 * ready.
 */
package com.renlanix.devil.jumpmaster.android;

import com.google.android.gms.ads.AdRequest;

class LoadInterstitialTask implements Runnable {

    final AndroidLauncher launcher;

    LoadInterstitialTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (!launcher.interstitialAd.isLoaded()) {
            AdRequest adRequest = (new AdRequest.Builder()).build();
            launcher.interstitialAd.loadAd(adRequest);
        }
    }

}
