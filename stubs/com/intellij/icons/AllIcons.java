/* Stand-in for the IntelliJ platform's icons (host, not served): plain drawn shapes instead of the maker's images. */
package com.intellij.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public final class AllIcons {
  private AllIcons() {
  }

  /** A square of a colour, of a size. */
  public static Icon square(Color color, int size) {
    return new Icon() {
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(color);
        g.fillRoundRect(x, y, size, size, size / 4, size / 4);
      }

      public int getIconWidth() {
        return size;
      }

      public int getIconHeight() {
        return size;
      }
    };
  }

  public static final class Ide {
    public static final Icon External_link_arrow = square(new Color(0x3574F0), 12);

    private Ide() {
    }
  }

  public static final class Plugins {
    public static final Icon PluginLogo = square(new Color(0x6E8FBF), 40);
    public static final Icon Disabled = square(new Color(0x999999), 16);

    private Plugins() {
    }
  }
}
