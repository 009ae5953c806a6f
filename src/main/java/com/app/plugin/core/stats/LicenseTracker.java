package com.app.plugin.core.stats;

import com.intellij.internal.statistic.eventLog.events.VarargEventId;

/** Holds the usage-event logger of the licence UI. */
public final class LicenseTracker {
  private static final EventLogger INSTANCE = new EventLogger();

  private LicenseTracker() {
  }

  public static EventLogger getInstance() {
    return INSTANCE;
  }

  /** Sends the usage events logged so far. */
  public static void flush() {
    VarargEventId.flushAll();
  }
}
