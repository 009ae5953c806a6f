package com.dalvarel.plugin.core;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/** The texts of the plug-in list, from messages/LicenseBundle.properties. */
public final class Messages {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages.LicenseBundle");

  private Messages() {
  }

  public static String message(String key, Object... arguments) {
    return MessageFormat.format(BUNDLE.getString(key), arguments);
  }
}
