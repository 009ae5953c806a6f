/* Stand-in for the IntelliJ platform's JBFont (host, not served). */
package com.intellij.util.ui;

import java.awt.Font;

import javax.swing.UIManager;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  public static JBFont regular() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font == null ? new Font(Font.DIALOG, Font.PLAIN, 12) : font);
  }

  public JBFont biggerOn(float points) {
    return new JBFont(deriveFont(getSize2D() + points));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }
}
