/*
 * Wraps a LicenseListener so each license event is first logged to the LicenseTracker under the
 * license-dialog screen, then forwarded with the same three values.
 */
package com.dalvarel.ui.core.listener.events.forward;

import com.app.core.license.ui.dialog.LicenseListener;
import com.app.plugin.core.stats.LicenseTracker;
import com.app.plugin.core.stats.Screen;

public class LicenseDialogForwarder extends BaseForwarder<LicenseListener> implements LicenseListener {

    public LicenseDialogForwarder(LicenseListener listener) {
        super(listener);
    }

    @Override
    public void handleLicenseEvent(int licenseId, short product, short encryptionKey2) {
        // Pack the three arguments into one long: id in the high 32 bits, then product, then key.
        long lowBits = ((long) encryptionKey2 << 48) >>> 48;
        // Places product in bits 16 to 31.
        long midBits = ((long) product << 48) >>> 32 | lowBits;
        long packed = midBits | ((long) licenseId << 32);
        long transformKey = packed ^ 0x125d19877f42L;
        long trackKey = packed ^ 0x992f5510dcL;
        long forwardKey = packed ^ 0L;
        // XOR with zero leaves packed unchanged, so unpacking recovers the original id, product
        // and key; the short casts restore negative values.
        int forwardId = (int) (forwardKey >>> 32);
        int forwardHigh = (int) ((forwardKey << 32) >>> 48);
        int forwardLow = (int) ((forwardKey << 48) >>> 48);
        // Logging runs before the delegate call.
        LicenseTracker.getInstance().logResult(Screen.LicenseDialog, transform(transformKey), trackKey);
        delegate.handleLicenseEvent(forwardId, (short) forwardHigh, (short) forwardLow);
    }
}
