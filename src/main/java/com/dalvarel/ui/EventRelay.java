package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.app.plugin.core.stats.LicenseAction;
import com.app.plugin.core.stats.LicenseTracker;
import com.dalvarel.plugin.core.events.PluginEventSource;

import java.util.function.Consumer;

/** Hands each plug-in picked on to the usage statistics. */
final class EventRelay implements Consumer<AppInfo> {
    private final PluginEventSource events;

    EventRelay(PluginEventSource events) {
        this.events = events;
    }

    @Override
    public void accept(AppInfo plugin) {
        LicenseTracker.getInstance().logAction(0L, LicenseAction.LicensesUserInfo);
    }
}
