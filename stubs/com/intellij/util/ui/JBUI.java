/* Stand-in for the IntelliJ platform's JBUI (host, not served): sizes at scale 1, borders and simple panels. */
package com.intellij.util.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.util.function.Supplier;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public final class JBUI {
  private JBUI() {
  }

  public static int scale(int size) {
    return size;
  }

  public static JBInsets insets(int topBottom, int leftRight) {
    return new JBInsets(topBottom, leftRight, topBottom, leftRight);
  }

  public static final class Borders {
    private Borders() {
    }

    public static Border empty() {
      return BorderFactory.createEmptyBorder();
    }

    public static Border empty(int all) {
      return BorderFactory.createEmptyBorder(all, all, all, all);
    }

    public static Border empty(int topBottom, int leftRight) {
      return BorderFactory.createEmptyBorder(topBottom, leftRight, topBottom, leftRight);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }

    public static Border empty(Insets insets) {
      return BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right);
    }

    public static Border emptyTop(int top) {
      return BorderFactory.createEmptyBorder(top, 0, 0, 0);
    }

    public static Border emptyRight(int right) {
      return BorderFactory.createEmptyBorder(0, 0, 0, right);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return BorderFactory.createMatteBorder(top, left, bottom, right, color);
    }
  }

  public static final class Panels {
    private Panels() {
    }

    public static BorderLayoutPanel simplePanel() {
      return new BorderLayoutPanel();
    }
  }

  /** A panel laid out by borders. */
  public static final class BorderLayoutPanel extends JPanel {
    BorderLayoutPanel() {
      super(new BorderLayout());
    }

    public BorderLayoutPanel addToTop(Component component) {
      add(component, BorderLayout.NORTH);
      return this;
    }

    public BorderLayoutPanel addToLeft(Component component) {
      add(component, BorderLayout.WEST);
      return this;
    }

    public BorderLayoutPanel addToCenter(Component component) {
      add(component, BorderLayout.CENTER);
      return this;
    }
  }

  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static final class LicenseServer {
        private LicenseServer() {
        }

        public static Color getSeparatorColor() {
          return new Color(0xD1D1D1);
        }
      }
    }

    public static final class Popup {
      private Popup() {
      }

      public static final class Selection {
        public static final Supplier<Integer> ARC = () -> 8;
        public static final Supplier<Integer> LEFT_RIGHT_INSET = () -> 8;

        private Selection() {
        }
      }
    }
  }
}
