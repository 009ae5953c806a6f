package com.dalvarel.ui;

import com.app.core.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/** The rows of the plug-in list: the plug-ins of the data source, then the entries added. */
final class PluginListModel extends AbstractListModel<AppInfo> {
    private final List<AppInfo> entries;

    PluginListModel(LicenseDataSource source, int keyHigh, short keyMid, short keyLow) {
        entries = new ArrayList<>(source.getApps());
    }

    void addEntry(int keyHigh, AppInfo app, short keyMid, short keyLow) {
        entries.add(app);
        fireIntervalAdded(this, entries.size() - 1, entries.size() - 1);
    }

    AppInfo getEntry(int keyHigh, short keyMid, short keyLow, int index) {
        return entries.get(index);
    }

    AppInfo pluginAt(int keyHigh, short keyMid, short keyLow, int index) {
        return entries.get(index);
    }

    @Override
    public int getSize() {
        return entries.size();
    }

    @Override
    public AppInfo getElementAt(int index) {
        return entries.get(index);
    }
}
