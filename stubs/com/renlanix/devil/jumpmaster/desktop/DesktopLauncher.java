// Desktop stand-in for the phone: starts the game in an 800x480 window on libGDX's desktop
// backend, and prints what the phone would do for sharing and interstitial ads.
package com.renlanix.devil.jumpmaster.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.PlatformServices;

public class DesktopLauncher implements PlatformServices {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("jumpmaster");
        config.setWindowedMode(800, 480);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new JumpMasterGame(new DesktopLauncher()), config);
    }

    @Override
    public void showInterstitial() {
        System.out.println("Interstitial ad shown");
    }

    @Override
    public void shareScore(int score) {
        System.out.println("Share: " + score + " Jumps! Try to beat my record! "
                + "http://play.google.com/store/apps/details?id=com.renlanix.devil.jumpmaster");
    }

    @Override
    public void loadInterstitial() {
        System.out.println("Interstitial ad loaded");
    }
}
