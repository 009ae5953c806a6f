package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.dalvarel.plugin.core.ProductEntry;

/** The plug-ins of the plug-in list: their entries, names and the one of this product. */
public interface LicenseModel {
    ProductEntry getEntry(AppInfo app);

    String getDisplayName(AppInfo app);

    AppInfo getCurrent();
}
