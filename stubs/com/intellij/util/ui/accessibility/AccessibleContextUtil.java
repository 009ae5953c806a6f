/* Stand-in for the IntelliJ platform's AccessibleContextUtil (host, not served). */
package com.intellij.util.ui.accessibility;

public final class AccessibleContextUtil {
  private AccessibleContextUtil() {
  }

  public static String combineAccessibleStrings(String first, String separator, String second) {
    return first == null || first.isEmpty() ? second : second == null || second.isEmpty() ? first : first + separator + second;
  }
}
