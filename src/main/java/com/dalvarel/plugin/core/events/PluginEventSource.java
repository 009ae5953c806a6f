package com.dalvarel.plugin.core.events;

import com.app.core.model.AppInfo;

import java.util.function.Consumer;

/** Tells its listeners which plug-in the user picked. */
public interface PluginEventSource {
  void addListener(long key, Consumer<AppInfo> listener);

  void fire(AppInfo plugin);
}
