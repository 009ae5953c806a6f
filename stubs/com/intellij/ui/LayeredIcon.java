/* Stand-in for the IntelliJ platform's LayeredIcon (host, not served): icons painted one over the other. */
package com.intellij.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class LayeredIcon implements Icon {
  private final Icon[] icons;
  private final int[] shifts;

  public LayeredIcon(int layers) {
    icons = new Icon[layers];
    shifts = new int[layers];
  }

  /** Puts the icon on the layer, shifted right and down by the shift. */
  public void setIcon(Icon icon, int layer, int shift) {
    icons[layer] = icon;
    shifts[layer] = shift;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    for (int i = 0; i < icons.length; i++) {
      if (icons[i] != null) {
        icons[i].paintIcon(c, g, x + shifts[i], y + shifts[i]);
      }
    }
  }

  @Override
  public int getIconWidth() {
    return icons[0] == null ? 0 : icons[0].getIconWidth();
  }

  @Override
  public int getIconHeight() {
    return icons[0] == null ? 0 : icons[0].getIconHeight();
  }
}
