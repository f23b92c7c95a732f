/*
 * Platform hooks the shared game code uses for interstitial ads and score sharing.
 */
package com.renlanix.devil.jumpmaster.core;

public interface PlatformServices {

    void showInterstitial();

    void shareScore(int score); 

    void loadInterstitial();
}
