package com.app.core.license;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/** The licence dialogs' texts, from messages/LicenseBundle.properties. */
public final class Messages {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages.LicenseBundle");

  private Messages() {
  }

  public static String message(String key, Object... arguments) {
    return MessageFormat.format(BUNDLE.getString(key), arguments);
  }

  public static String get(String key) {
    return message(key);
  }
}
