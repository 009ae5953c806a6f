package com.plugin.core.license;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/** The trial dialog's texts, from messages/LicenseBundle.properties. */
public final class LicenseBundle {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages.LicenseBundle");

  private LicenseBundle() {
  }

  public static String message(String key, Object... arguments) {
    return MessageFormat.format(BUNDLE.getString(key), arguments);
  }
}
