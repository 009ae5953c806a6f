package com.app.account.license;

import com.dalvarel.ui.LicenseKind;

/** A licence as the page cache shows it: its name, its kind and whether it holds. */
public interface LicenseInfo {
  String getName();

  LicenseKind getKind();

  boolean isValid();
}
