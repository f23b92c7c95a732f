/*
 * Dialog button handler that calls RatePrompt.rateNow with the clicked dialog and with the
 * preferences editor and Context fixed at construction. RateNowListener makes the identical call,
 * so both buttons lead to the same rating action.
 */
package com.renlanix.devil.jumpmaster.android.dialog;

import android.content.Context;
import android.content.DialogInterface;

class OpenStoreListener implements android.content.DialogInterface.OnClickListener {

    OpenStoreListener(RatePrompt prompt, android.content.SharedPreferences.Editor editor, Context context) {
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
