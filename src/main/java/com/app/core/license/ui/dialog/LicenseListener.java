package com.app.core.license.ui.dialog;

/** Told when the licences in the licence dialog change. */
public interface LicenseListener {
  void handleLicenseEvent(int licenseId, short product, short key);
}
