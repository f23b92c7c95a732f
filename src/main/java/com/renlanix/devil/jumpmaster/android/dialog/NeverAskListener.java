/*
 * Dialog button handler that hands the clicked dialog and the preferences editor to
 * RatePrompt.neverAsk. DismissListener makes the identical call, so both buttons end the same way.
 */
package com.renlanix.devil.jumpmaster.android.dialog;

import android.content.DialogInterface;

class NeverAskListener implements android.content.DialogInterface.OnClickListener {

    NeverAskListener(RatePrompt prompt, android.content.SharedPreferences.Editor editor) {
        super();
        owner = prompt;
        _editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrompt.neverAsk(owner, _editor, dialog);
    }

    final RatePrompt owner;
    private final android.content.SharedPreferences.Editor _editor;

}
