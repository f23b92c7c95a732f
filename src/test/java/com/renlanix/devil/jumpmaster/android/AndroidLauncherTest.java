/*
 * Runs AndroidLauncher under Robolectric and checks its Android side: starting the game, the
 * rating prompt over several launches, the share chooser and the interstitial. Each launch()
 * builds a new activity, but the rateprompt preferences live in the one application, and the tests
 * expect launch counts to add up within a test. Dialogs are read as ShadowAlertDialog's latest
 * one. Button presses and ad calls are checked only after the main looper has been idled.
 */
package com.renlanix.devil.jumpmaster.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow replaces AndroidGraphics' GL check; listing the backend package as instrumented lets
 * Robolectric apply it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private AndroidLauncher launch() {
        // setup() drives the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    private SharedPreferences ratePrefs() {
        // Same file name and keys as RatePrompt's constants; the tests read and write them
        // directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("rateprompt", Context.MODE_PRIVATE);
    }

    // Two launches, then the third, with the first launch put the given days back.
    private AlertDialog thirdLaunch(int daysSinceFirst) {
        launch();
        launch();
        // Moves the first launch back, in long arithmetic: 7 days is 604,800,000 ms. No dialog may
        // have appeared after the first two launches.
        ratePrefs().edit().putLong("firstlaunch", System.currentTimeMillis() - daysSinceFirst * DAY).commit();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        // Null when the third launch showed no dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the click's posted work, such as the dismiss and any started activity,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void launchStartsTheGameAndSetsUpTheInterstitial() {
        AndroidLauncher launcher = launch();
        assertSame(launcher, Gdx.app);
        assertFalse(launcher.interstitialAd.isLoaded());
        assertEquals("com.renlanix.devil.jumpmaster", launcher.getPackageName());
    }

    @Test
    public void ratePromptWaitsForTheDays() {
        // Six days short keeps the dialog away, while the tests below see it with seven, so the
        // day threshold lies between.
        assertNull(thirdLaunch(6));
    }

    @Test
    public void rateNowOpensTheStoreAndNeverAsksAgain() {
        AlertDialog dialog = thirdLaunch(7);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.renlanix.devil.jumpmaster", intent.getDataString());
        assertTrue(ratePrefs().getBoolean("neverask", false));
    }

    @Test
    public void remindLaterAsksAgainAfterTheDelay() {
        AlertDialog dialog = thirdLaunch(7);
        long before = System.currentTimeMillis();
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        // The stored time is at least seven days past the press, so the reminder reuses the day
        // delay.
        assertTrue(ratePrefs().getLong("remindafter", 0) >= before + 7 * DAY);
        // Clears the latest dialog so that the next check sees only what the next launch shows.
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Puts the remind-after time in the past, which lets the next launch prompt again.
        ratePrefs().edit().putLong("remindafter", before).commit();
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noThanksNeverAsksAgain() {
        AlertDialog dialog = thirdLaunch(7);
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareScoreSendsTheScoreAndStoreLink() {
        AndroidLauncher launcher = launch();
        launcher.shareScore(42);
        // The share goes out as a chooser wrapping a SEND intent whose text holds the score and
        // the store link.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("42 Jumps! Try to beat my record! http://play.google.com/store/apps/details?id=com.renlanix.devil.jumpmaster",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void interstitialsLoadThenShowOnTheUiThread() {
        // Loading and showing both take effect only after the main looper runs; a shown ad is no
        // longer loaded.
        AndroidLauncher launcher = launch();
        launcher.loadInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.interstitialAd.isLoaded());
        launcher.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launcher.interstitialAd.isLoaded());
    }
}
