/* Stand-in for the IntelliJ platform's Darcula colours (host, not served). */
package com.intellij.ui;

import java.awt.Color;

public final class DarculaColors {
  public static final Color RED = new Color(0xBC3F3C);

  private DarculaColors() {
  }
}
