package com.app.plugin.core.stats;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** A usage event that was started and is not ended yet. */
final class ActiveEvent {
  private final EventLogger logger;
  private final Band band;

  ActiveEvent(EventLogger logger, Band band, LicenseAction action, String name, FusInputEvent input) {
    this.logger = logger;
    this.band = band;
  }

  /** Ends the event as done. */
  void finish() {
    logger.logFinish(true, 0, (short) 0, band, (short) 0);
  }

  void end(long key, boolean success) {
    logger.logFinish(success, (int) (key >>> 32), (short) (key << 32 >>> 48), band, (short) (key << 48 >>> 48));
  }
}
