/*
 * Starts the libGDX game on Android and acts as its PlatformServices, so shared game code can show
 * interstitial ads and share a score without touching Android types. onCreate builds the game
 * first, then the interstitial and the rating prompt. The ad methods post their work to the UI
 * thread. The lifecycle overrides forward pause, resume and destroy to the banner view when one is
 * set.
 */
package com.renlanix.devil.jumpmaster.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.android.dialog.RatePrompt;
import com.renlanix.devil.jumpmaster.core.PlatformServices;

public class AndroidLauncher extends AndroidApplication implements PlatformServices {

    /**
     * Banner view; each lifecycle override checks it for null before using it.
     */
    protected AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // Passing this activity hands the game its PlatformServices implementation.
        initialize(new JumpMasterGame(this), config);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new LauncherAdListener(this));
        RatePrompt ratePrompt = new RatePrompt(this);
        ratePrompt.setLaunchesUntilPrompt(3);
        ratePrompt.setDaysUntilPrompt(7);
        ratePrompt.show();
    }

    @Override
    public void showInterstitial() {
        try {
            // Ad objects are used on the UI thread, while libGDX game code runs on its own render
            // thread, so the task is posted with runOnUiThread instead of running here.
            runOnUiThread(new ShowInterstitialTask(this));
        } catch (Exception e) {
        }
    }

    @Override
    public void loadInterstitial() {
        try {
            runOnUiThread(new LoadInterstitialTask(this));
        } catch (Exception e) {

        }
    }

    @Override
    public void shareScore(int score) {
        String appName = getPackageName();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // For a score of 42 the text begins "42 Jumps! Try to beat my record!" and ends with a
        // store page link built from this package name.
        share.putExtra(Intent.EXTRA_TEXT , score + " Jumps! Try to beat my record! " + "http://play.google.com/store/apps/details?id=" + appName);
        share.setType("text/plain");
        startActivity(Intent.createChooser(share , "Send to"));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if(adView != null){
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity and resumed after it, so it is only active
        // while the activity is.
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

}
