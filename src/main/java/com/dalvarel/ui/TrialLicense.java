/*
 * Action for a license dialog: on click it runs the base action with the given key, then logs an
 * activate-new-license request for the license dialog screen.
 */
package com.dalvarel.ui;

import com.app.plugin.core.stats.LicenseAction;
import com.app.plugin.core.stats.LicenseTracker;
import com.app.plugin.core.stats.Screen;

class TrialLicense extends ActionBase {

    final CharSequenceWrapper owner;

    TrialLicense(CharSequenceWrapper owner, long date, String text, String help) {
        super(date ^ 0x2d588c83100bL, text, help);
        this.owner = owner;
    }

    @Override
    protected void onClick(long param) {
        long key = param ^ 0L;

        long key2 = param ^ 0x48690117db2fL;

        // The base action runs before logging, so an exception from it skips the log entry.
        super.onClick(key);

        LicenseTracker.getInstance().logRequest(
                Screen.LicenseDialog,
                LicenseAction.ActivateNewLicense, key2);
    }
}
