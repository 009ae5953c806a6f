package com.app.core.license;

/** Who the licence dialogs are for: whether they may act now, and where its licences are managed. */
public interface AccountHolder {
  boolean isActive();

  default LicenseSource getLicenseSource() {
    return LicenseSource.ACCOUNT;
  }
}
