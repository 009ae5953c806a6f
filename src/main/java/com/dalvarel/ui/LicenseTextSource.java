package com.dalvarel.ui;

import com.dalvarel.account.info.LicenseInfo;
import com.dalvarel.core.common.AppInfo;

/** Where the texts of the licences come from. */
public interface LicenseTextSource {
    String getLabel(AppInfo app);

    String describe(long key, AppInfo app);

    /** Whether the licence is one this source speaks of. */
    boolean accepts(LicenseInfo license);
}
