/* Stand-in for the IntelliJ platform's plug-in logos (host, not served): a square coloured after the plug-in's name. */
package com.intellij.ide.plugins.newui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.plugins.IdeaPluginDescriptor;

import java.awt.Color;

import javax.swing.Icon;

public final class PluginLogoApi {
  private PluginLogoApi() {
  }

  public static Icon getIcon(IdeaPluginDescriptor descriptor, int width, int height, Object context) {
    return AllIcons.square(new Color(descriptor.getName().hashCode() & 0xFFFFFF), Math.min(width, height));
  }
}
