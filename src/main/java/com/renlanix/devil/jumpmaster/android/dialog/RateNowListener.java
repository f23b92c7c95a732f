/*
 * Dialog button handler that calls RatePrompt.rateNow with the clicked dialog, the preferences
 * editor and a stored Context. OpenStoreListener makes exactly the same call, so the two are
 * interchangeable.
 */
package com.renlanix.devil.jumpmaster.android.dialog;

import android.content.Context;
import android.content.DialogInterface;

class RateNowListener implements android.content.DialogInterface.OnClickListener {

    RateNowListener(RatePrompt prompt, android.content.SharedPreferences.Editor editor, Context context) {
        super();
        owner = prompt;
        _editor = editor;
        _context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrompt.rateNow(owner, _editor, dialog, _context);
    }

    final RatePrompt owner;
    private final android.content.SharedPreferences.Editor _editor;
    private final Context _context;

}
