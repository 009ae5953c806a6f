package com.w.p.E.login;

import com.app.core.model.AppInfo;
import com.dalvarel.plugin.core.events.PluginEventSource;
import com.dralafen.rpc.PluginCategory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The plug-ins picked in a list of plug-ins of one category, told to the listeners in the order they were added. */
public final class PluginEventSourceImpl implements PluginEventSource {
   private final Object owner;
   private final PluginCategory category;
   private final List<Consumer<AppInfo>> listeners = new CopyOnWriteArrayList<>();

   public PluginEventSourceImpl(Object owner, PluginCategory category) {
      this.owner = owner;
      this.category = category;
   }

   @Override
   public void addListener(long key, Consumer<AppInfo> listener) {
      listeners.add(listener);
   }

   @Override
   public void fire(AppInfo plugin) {
      listeners.forEach(listener -> listener.accept(plugin));
   }
}
