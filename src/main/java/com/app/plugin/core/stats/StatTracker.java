package com.app.plugin.core.stats;

/** Counts the updates of a licence flow, and reports its outcome when stopped. */
final class StatTracker {
  private final EventLogger logger;
  private int updates;

  StatTracker(EventLogger logger) {
    this.logger = logger;
  }

  void update(boolean changed) {
    if (changed) {
      updates++;
    }
  }

  void reset() {
    updates = 0;
  }

  void flush() {
    LicenseTracker.flush();
  }

  /** Reports whether the flow succeeded, and whether it changed anything. */
  void stop(long key, boolean success) {
    logger.logToggle(success, key, updates > 0);
  }
}
