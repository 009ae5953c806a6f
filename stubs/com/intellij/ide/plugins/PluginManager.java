/* Stand-in for the IntelliJ platform's plug-in manager (host, not served): the plug-ins installed in the host stand-in. */
package com.intellij.ide.plugins;

public final class PluginManager {
  private static final IdeaPluginDescriptor[] PLUGINS = {
    new IdeaPluginDescriptor("Security", "Dalvarel", "SEC", true),
    new IdeaPluginDescriptor("Security Audit", "Dalvarel", "SECA", true),
    new IdeaPluginDescriptor("Markdown", "JetBrains", null, true),
    new IdeaPluginDescriptor("Legacy Scanner", "Dalvarel", "SECL", false),
  };

  private PluginManager() {
  }

  public static IdeaPluginDescriptor[] getPlugins() {
    return PLUGINS.clone();
  }
}
