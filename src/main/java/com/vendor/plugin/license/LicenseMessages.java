package com.vendor.plugin.license;

import java.util.ResourceBundle;

/** The licence manager's texts, from messages/LicenseBundle.properties. */
public final class LicenseMessages {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages.LicenseBundle");

  private LicenseMessages() {
  }

  public static String message(String key) {
    return BUNDLE.getString(key);
  }
}
