package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.app.core.model.EntryStatus;
import com.dalvarel.account.model.LicenseInfo;
import com.dalvarel.plugin.core.PluginLicense;
import com.dalvarel.plugin.core.ProductEntry;
import com.dalvarel.plugin.core.internal.UndatedLicense;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The plug-ins of the licence cache and their licences: the cache's key is this product, the other keys are plug-ins. */
public final class PluginLicenses implements LicenseDataSource {
    private final CacheListener cache;

    public PluginLicenses(CacheListener cache) {
        this.cache = cache;
    }

    @Override
    public Object getOwner() {
        return cache;
    }

    @Override
    public AppInfo getMainApp() {
        return cache.getKey();
    }

    @Override
    public Collection<AppInfo> getApps() {
        List<AppInfo> apps = new ArrayList<>(cache.getKeys());
        apps.remove(getMainApp());
        return apps;
    }

    @Override
    public AppInfo getSelectedApp() {
        return null;
    }

    @Override
    public String getSelectedKey() {
        return null;
    }

    @Override
    public PluginLicense getLicense(AppInfo app) {
        EntryStatus status = cache.getEntry(app);
        if (status == null) {
            return null;
        }
        LicenseInfo info = status.attached() ? new UndatedLicense(cache.hasEntry(app)) : null;
        return new PluginLicense(info);
    }

    @Override
    public ProductEntry getEntry(AppInfo app) {
        PluginLicense license = getLicense(app);
        return license == null ? null : new ProductEntry(license.getInfo());
    }

    @Override
    public String getDisplayName(AppInfo app) {
        return app.getName();
    }

    @Override
    public AppInfo getCurrent() {
        return getMainApp();
    }

    @Override
    public String formatTooltip(AppInfo app) {
        if (app == null) {
            return null;
        }
        PluginLicense license = getLicense(app);
        return app.getName() + ": " + (license == null || license.getInfo() == null ? "not licensed" : license.isActive() ? "licensed" : "licence not valid");
    }
}
