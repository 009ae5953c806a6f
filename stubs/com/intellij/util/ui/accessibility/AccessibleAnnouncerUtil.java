/* Stand-in for the IntelliJ platform's AccessibleAnnouncerUtil (host, not served): announcements go to the component's accessible description. */
package com.intellij.util.ui.accessibility;

import java.awt.Component;

import javax.swing.JComponent;

public final class AccessibleAnnouncerUtil {
  private AccessibleAnnouncerUtil() {
  }

  public static boolean isAnnouncingAvailable() {
    return true;
  }

  public static void announce(Component component, String text, boolean interrupt) {
    if (component instanceof JComponent) {
      ((JComponent) component).getAccessibleContext().setAccessibleDescription(text);
    }
  }
}
