package com.dalvarel.ui;

import com.app.core.model.AppInfo;

import java.util.function.Consumer;

/** Repaints the plug-in list once a plug-in's licence was tried. */
final class PluginRowListener implements Consumer<AppInfo> {
    private final PluginChooserPanel panel;

    PluginRowListener(PluginChooserPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(AppInfo plugin) {
        panel.pluginList.repaint();
    }
}
