/*
 * Posted to the UI thread by AndroidLauncher.showInterstitial. It shows the interstitial when one
 * is loaded; otherwise it only starts a load, so that call shows nothing and a later call can show
 * the ad.
 */
package com.renlanix.devil.jumpmaster.android;

import com.google.android.gms.ads.AdRequest;

class ShowInterstitialTask implements Runnable {

    final AndroidLauncher launcher;

    ShowInterstitialTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (launcher.interstitialAd.isLoaded()) {
            launcher.interstitialAd.show();
        } else {
            AdRequest adRequest = (new AdRequest.Builder()).build();
            launcher.interstitialAd.loadAd(adRequest);
        }
    }

}
