/* Stand-in for the IntelliJ platform's IdeBundle (host, not served): the host's messages, from stubs/messages/IdeBundle.properties. */
package com.intellij.ide;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class IdeBundle {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages.IdeBundle");

  private IdeBundle() {
  }

  public static String message(String key, Object... params) {
    return MessageFormat.format(BUNDLE.getString(key), params);
  }
}
