/* Stand-in for the IntelliJ platform's Disposer (host, not served): disposing a parent disposes the children registered with it. */
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Disposer {
  private static final Map<Disposable, List<Disposable>> CHILDREN = new WeakHashMap<>();

  private Disposer() {
  }

  public static synchronized void register(Disposable parent, Disposable child) {
    CHILDREN.computeIfAbsent(parent, p -> new CopyOnWriteArrayList<>()).add(child);
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> children;
    synchronized (Disposer.class) {
      children = CHILDREN.remove(disposable);
    }
    if (children != null) {
      children.forEach(Disposer::dispose);
    }
    disposable.dispose();
  }
}
