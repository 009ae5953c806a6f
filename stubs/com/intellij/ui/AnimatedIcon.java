/* Stand-in for the IntelliJ platform's AnimatedIcon (host, not served): a still spinner. */
package com.intellij.ui;

import com.intellij.icons.AllIcons;

import java.awt.Color;

import javax.swing.Icon;

public final class AnimatedIcon {
  private AnimatedIcon() {
  }

  public static final class Default {
    public static final Icon INSTANCE = AllIcons.square(new Color(0x999999), 12);

    private Default() {
    }
  }
}
