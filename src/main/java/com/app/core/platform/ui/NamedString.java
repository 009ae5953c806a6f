package com.app.core.platform.ui;

import com.dralafen.rpc.NotificationAction;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.actionSystem.AnAction;

/** A notification action read from a notification's text: its name, and the address it opens. */
final class NamedString implements NotificationAction {
    private final String name;
    private final String address;

    NamedString(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public AnAction toAction() {
        return new AnAction(name) {
            @Override
            public void actionPerformed() {
                BrowserUtil.browse(address);
            }
        };
    }
}
