package com.dalvarel.core.common;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/** The licence texts, from messages/LicenseBundle.properties. */
public final class Messages {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages.LicenseBundle");

  private Messages() {
  }

  /** The text of the key with the arguments put in; no key, no text. */
  public static String format(String key, Object... arguments) {
    return key == null ? null : MessageFormat.format(BUNDLE.getString(key), arguments);
  }
}
