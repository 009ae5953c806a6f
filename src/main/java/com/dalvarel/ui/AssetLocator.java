package com.dalvarel.ui;

import com.plugin.ide.license.ui.common.Subscription;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.Consumer;

/** What the licence UI asks of the account: its login state, its licences, its licence page and the login. */
interface AssetLocator {
    Subscription addStatusListener(int keyHigh, short keyMid, short keyLow, Consumer valueConsumer);

    Subscription addLoginListener(long headSeed, Consumer drainTarget);

    List loadLicenses(long mask);

    void showLicenseDialog(int keyHigh, short keyMid, short keyLow, ActionEvent event);

    void logIn(int keyHigh, ActionEvent event, short keyMid, short keyLow);
}
