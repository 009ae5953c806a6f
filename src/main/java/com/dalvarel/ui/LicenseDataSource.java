package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.dalvarel.plugin.core.PluginLicense;

import java.util.Collection;

/** What the plug-in chooser shows: the plug-ins, their licences and the one picked first. */
public interface LicenseDataSource extends LicenseModel {
    Object getOwner();

    AppInfo getMainApp();

    Collection<AppInfo> getApps();

    AppInfo getSelectedApp();

    /** The licence key already entered for the plug-in picked first, if any. */
    String getSelectedKey();

    /** The plug-in's licence; its info is null while it has none. */
    PluginLicense getLicense(AppInfo app);

    String formatTooltip(AppInfo app);
}
