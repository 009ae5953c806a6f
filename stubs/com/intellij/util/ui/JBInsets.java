/* Stand-in for the IntelliJ platform's JBInsets (host, not served). */
package com.intellij.util.ui;

import java.awt.Insets;

public class JBInsets extends Insets {
  public JBInsets(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }

  /** Insets worked out when asked for; the fallback is taken while they cannot be. */
  public static JBInsets create(java.util.function.Supplier<Insets> supplier, Insets fallback) {
    Insets insets = supplier.get();
    Insets chosen = insets == null ? fallback : insets;
    return new JBInsets(chosen.top, chosen.left, chosen.bottom, chosen.right);
  }
}
