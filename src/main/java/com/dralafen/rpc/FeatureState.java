package com.dralafen.rpc;

import com.dalvarel.client.core.LicenseSettings;
import com.dalvarel.client.core.registry.LicenseEntry;
import com.dalvarel.client.core.registry.StoredLicense;
import com.dalvarel.common.data.LicenseData;

/** One stored licence of a check, with what the check made of it. */
public final class FeatureState {
  private final LicenseSettings settings;
  private final LicenseEntry entry;
  private final StoredLicense stored;

  FeatureState(LicenseCheckTask task, LicenseEntry entry, StoredLicense stored) {
    this.settings = task.getSettings();
    this.entry = entry;
    this.stored = stored;
  }

  public LicenseEntry getEntry() {
    return entry;
  }

  /** The licence, when it counts; else null. */
  public LicenseData getPayload() {
    return stored.getData();
  }

  public String getReason() {
    return stored.getReason();
  }

  public LicenseSettings getSettings() {
    return settings;
  }
}
