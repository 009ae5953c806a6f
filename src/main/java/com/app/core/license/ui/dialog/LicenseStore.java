package com.app.core.license.ui.dialog;

import com.app.core.license.LicenseSource;
import com.app.core.license.ui.LicenseDetails;
import com.app.core.license.ui.LicenseInfo;

/** The licence that the account sync is about: the active product's, while the licence cache holds one. */
final class LicenseStore {
  private static volatile LicenseInfo licences;

  private LicenseStore() {
  }

  static void use(LicenseInfo info) {
    licences = info;
  }

  static LicenseDetails getCurrent() {
    LicenseInfo info = licences;
    if (info == null || info.findEntry(info.getActiveApp()) == null) {
      return null;
    }
    return () -> LicenseSource.ACCOUNT.buildUrl(info.getInstalled(), false);
  }
}
