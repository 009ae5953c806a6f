package com.app.core.license.ui;

import com.app.core.license.AppInfo;
import com.app.core.license.LicenseEntry;

/** The licences that the dialogs show, by product, and the product now active. */
public interface LicenseInfo {
  LicenseEntry findEntry(AppInfo app);

  String describe(AppInfo app);

  AppInfo getActiveApp();
}
