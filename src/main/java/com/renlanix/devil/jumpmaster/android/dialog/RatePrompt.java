/*
 * Decides on each call to show() whether to ask for a rating, and keeps all of its state in one
 * private preferences file so that counts survive restarts. show() always records the launch
 * first, then stops if the never-ask flag is set, then opens an AlertDialog only when the launch
 * count, the days since the first launch and any remind-after time all allow it. The dialog's
 * three buttons reach rateNow, remindLater and neverAsk through listener objects. Those methods
 * write into the editor that show() opened and then dismiss the dialog. Both thresholds start at
 * 0, so without the setters the very first show() already opens the dialog.
 */
package com.renlanix.devil.jumpmaster.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the player to rate the app once it has been launched often and long enough. Its own
 * preferences keep the launch count, the first launch's time, a remind-after time and a never-ask
 * flag.
 */
public class RatePrompt {
    private static final String PREFS_NAME = "rateprompt";
    private static final String LAUNCH_COUNT = "launchcount";
    private static final String FIRST_LAUNCH = "firstlaunch";
    private static final String REMIND_AFTER = "remindafter";
    private static final String NEVER_ASK = "neverask";

    private final Context context;
    private int launchesUntilPrompt;
    private int daysUntilPrompt;

    public RatePrompt(Context context) {
        this.context = context;
    }

    public void setLaunchesUntilPrompt(int launches) {
        launchesUntilPrompt = launches;
    }

    public void setDaysUntilPrompt(int days) {
        daysUntilPrompt = days;
    }

    /**
     * Counts this launch, then shows the dialog once the launches reach the threshold and the days
     * have passed since the first launch and any remind-after time.
     */
    public void show() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        // A missing count reads as 0, so the first call stores 1. The first-launch time defaults
        // to now only while it is absent, so it is written once and kept from then on.
        int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, now);
        editor.putInt(LAUNCH_COUNT, launches);
        editor.putLong(FIRST_LAUNCH, firstLaunch);
        // Committed before the never-ask check, so the count and the first time keep being stored
        // even when no dialog will ever appear.
        editor.commit();
        if (prefs.getBoolean(NEVER_ASK, false)) {
            return;
        }
        // The 24L makes the whole product long, so large day counts don't overflow int: 7 days
        // gives 604,800,000 ms. The same delay is handed to the remind-later button.
        long delayMillis = daysUntilPrompt * 24L * 60 * 60 * 1000;
        // All three conditions must hold. A missing remind-after reads as 0, which any current
        // time passes, so until the first "remind me later" only the count and the days decide.
        if (launches >= launchesUntilPrompt && now >= firstLaunch + delayMillis
                && now >= prefs.getLong(REMIND_AFTER, 0)) {
            new AlertDialog.Builder(context)
                    .setTitle("Rate this game")
                    .setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!")
                    .setPositiveButton("Rate now", new RateNowListener(this, editor, context))
                    .setNeutralButton("Remind me later", new ReminderLaterListener(this, editor, delayMillis))
                    .setNegativeButton("No, thanks", new NeverAskListener(this, editor))
                    .show();
        }
    }

    static void neverAsk(RatePrompt prompt, SharedPreferences.Editor editor, DialogInterface dialog) {
        // Reached from both "No, thanks" and, through rateNow, "Rate now", so either choice makes
        // every later show() return before its dialog check.
        editor.putBoolean(NEVER_ASK, true);
        editor.commit();
        dialog.dismiss();
    }

    static void rateNow(RatePrompt prompt, SharedPreferences.Editor editor, DialogInterface dialog, Context context) {
        // Opens the store's details page for this app's own package; the flag is set only after
        // startActivity returns.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
        neverAsk(prompt, editor, dialog);
    }

    static void remindLater(RatePrompt prompt, SharedPreferences.Editor editor, DialogInterface dialog, long delayMillis) {
        // The next prompt waits until now plus the same days' delay, counted from the tap. The
        // first-launch condition is already met by then, so this time alone gates the dialog.
        editor.putLong(REMIND_AFTER, System.currentTimeMillis() + delayMillis);
        editor.commit();
        dialog.dismiss();
    }
}
