package com.dalvarel.client.core;

import java.text.MessageFormat;

public final class TextUtil {
  private TextUtil() {
  }

  public static String format(String pattern, Object... arguments) {
    return MessageFormat.format(pattern, arguments);
  }
}
