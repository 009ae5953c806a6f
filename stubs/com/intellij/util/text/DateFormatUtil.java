/* Stand-in for the IntelliJ platform's DateFormatUtil (host, not served). */
package com.intellij.util.text;

import java.text.DateFormat;
import java.util.Date;

public final class DateFormatUtil {
  private DateFormatUtil() {
  }

  public static String formatDate(Date date) {
    return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
  }
}
