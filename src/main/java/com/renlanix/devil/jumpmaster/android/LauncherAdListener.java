/*
 * Ad event listener attached to the launcher's interstitial; it holds the AndroidLauncher that
 * created it as owner.
 */
package com.renlanix.devil.jumpmaster.android;

import com.google.android.gms.ads.AdListener;

class LauncherAdListener extends AdListener {

    final AndroidLauncher owner;

    LauncherAdListener(AndroidLauncher launcher) {
        super();
        owner = launcher;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {}
    
}
