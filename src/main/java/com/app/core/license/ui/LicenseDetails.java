package com.app.core.license.ui;

/** A licence as the account sync shows it: the page where it is managed. */
public interface LicenseDetails {
  String getLink();
}
