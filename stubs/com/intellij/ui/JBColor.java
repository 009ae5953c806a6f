/* Stand-in for the IntelliJ platform's JBColor (host, not served): one colour for the light and the dark theme. */
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);

  public JBColor(Color light, Color dark) {
    super(light.getRGB(), true);
  }
}
