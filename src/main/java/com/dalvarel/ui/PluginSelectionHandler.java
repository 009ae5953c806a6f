package com.dalvarel.ui;

import com.app.core.model.AppInfo;

import java.util.function.Consumer;

/** Selects the picked plug-in in the list. */
final class PluginSelectionHandler implements Consumer<AppInfo> {
    private final PluginChooserPanel panel;
    private final LicenseDataSource source;

    PluginSelectionHandler(PluginChooserPanel panel, LicenseDataSource source) {
        this.panel = panel;
        this.source = source;
    }

    @Override
    public void accept(AppInfo plugin) {
        panel.pluginList.setSelectedValue(plugin, true);
    }
}
