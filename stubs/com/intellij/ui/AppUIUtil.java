/* Stand-in for the IntelliJ platform's AppUIUtil (host, not served): the host stand-in's application icon. */
package com.intellij.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ui.scale.ScaleContext;

import java.awt.Color;

import javax.swing.Icon;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return AllIcons.square(new Color(0x3D7BD9), size);
  }
}
