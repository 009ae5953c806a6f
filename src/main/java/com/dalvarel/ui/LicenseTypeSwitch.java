package com.dalvarel.ui;

import com.dalvarel.account.info.LicenseInfo;
import com.dalvarel.core.common.AppInfo;

/** The texts that the licence UI shows for a product and its licence. */
public interface LicenseTypeSwitch {
    String formatLabel(AppInfo license);

    String describeAt(AppInfo dateTime, long key);

    String describeTime(LicenseInfo info, long key);

    String formatCounted(int keyHigh, LicenseInfo license, short keyMid, short keyLow);

    String formatDate(long key, LicenseInfo info);

    String getSubtitle(LicenseInfo license);

    String formatPlaceholder(int keyHigh, short keyMid, short keyLow, LicenseInfo license);

    String formatMnemonicLabel(LicenseInfo info, AppInfo license, long key);
}
