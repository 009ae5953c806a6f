/* Stand-in for the IntelliJ platform's JBCheckBox (host, not served). */
package com.intellij.ui.components;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class JBCheckBox extends JCheckBox {
  public JBCheckBox(String text) {
    super(text);
  }

  public void setTextIcon(Icon icon) {
    setIcon(icon);
  }
}
