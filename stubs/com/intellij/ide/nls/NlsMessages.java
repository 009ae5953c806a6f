/* Stand-in for the IntelliJ platform's NlsMessages (host, not served). */
package com.intellij.ide.nls;

import java.text.DateFormat;
import java.util.Date;

public final class NlsMessages {
  private NlsMessages() {
  }

  public static String formatDateLong(Date date) {
    return DateFormat.getDateInstance(DateFormat.LONG).format(date);
  }
}
