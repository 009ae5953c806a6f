/*
 * Stand-in for the IntelliJ platform's usage-statistics event (host, not served): instead of sending them, it keeps the
 * events logged, with their fields, where the run can read them.
 */
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VarargEventId {
  private static final List<String> LOGGED = new CopyOnWriteArrayList<>();
  private static volatile int flushed;

  private final String id;

  public VarargEventId(String id) {
    this.id = id;
  }

  public void log(List<?> fields) {
    LOGGED.add(id + " " + fields);
  }

  /** The events logged so far, each as its id and its fields. */
  public static List<String> logged() {
    return List.copyOf(LOGGED);
  }

  /** Takes the events logged so far as sent; returns how many are sent in all. */
  public static int flushAll() {
    flushed = LOGGED.size();
    return flushed;
  }
}
