/*
 * Dialog button handler that passes the clicked dialog, the preferences editor and a delay in
 * milliseconds to RatePrompt.remindLater. The delay is fixed when the listener is built, so a
 * different delay needs a new listener.
 */
package com.renlanix.devil.jumpmaster.android.dialog;

import android.content.DialogInterface;

class ReminderLaterListener implements android.content.DialogInterface.OnClickListener {

    ReminderLaterListener(RatePrompt prompt, android.content.SharedPreferences.Editor editor, long delayMillis) {
        super();
        owner = prompt;
        _editor = editor;
        _delayMillis = delayMillis;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrompt.remindLater(owner, _editor, dialog, _delayMillis);
    }

    final RatePrompt owner;
    private final android.content.SharedPreferences.Editor _editor;
    private final long _delayMillis; 

}
