package com.plugin.core.license.stats;

import com.app.plugin.core.stats.EventLogger;
import com.app.plugin.core.stats.LicenseAction;
import com.app.plugin.core.stats.LicenseTracker;

/** The trial dialog's usage events, logged through the licence UI's event logger. */
public final class UsageTracker {
  private final EventLogger logger = LicenseTracker.getInstance();

  public void logTrialPageOpened(UsagePlace place, UsageFlow flow, long key) {
    logger.logRequest(place, LicenseAction.StartTrial, key);
  }

  public void logTrialStarted(long key) {
    logger.logAction(key, LicenseAction.StartTrial);
  }

  public void logTrialFailed(FailureReason reason, long key) {
    logger.logFailure(key);
  }

  public void logProxySettingsOpened(int keyHigh, short keyMid, UsagePlace place, short keyLow) {
    logger.logSubject(keyHigh, keyMid, place, keyLow);
  }
}
