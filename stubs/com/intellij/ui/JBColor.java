/* Stand-in for the IntelliJ platform's JBColor (host, not served): one colour for the light and the dark theme. */
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);

  public JBColor(Color light, Color dark) {
    super(light.getRGB(), true);
  }

  /** The colour of borders between panels. */
  public static Color border() {
    return new JBColor(new Color(0xD1D1D1), new Color(0x323232));
  }

  /** A colour of the theme by its name, else the default. */
  public static JBColor namedColor(String name, JBColor defaultColor) {
    Color themed = javax.swing.UIManager.getColor(name);
    return themed == null ? defaultColor : new JBColor(themed, themed);
  }
}
