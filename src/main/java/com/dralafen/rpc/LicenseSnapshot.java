package com.dralafen.rpc;

import com.dalvarel.common.data.LicenseData;

import java.util.Collection;

/** What a licence check found: the first licence that counts, if any. */
final class LicenseSnapshot {
  private volatile LicenseData payload;
  private volatile String description = "no licence";

  LicenseSnapshot(BackgroundTask task, Collection<FeatureState> features) {
    capture(features);
  }

  void capture(Collection<FeatureState> features) {
    for (FeatureState feature : features) {
      if (feature.getPayload() != null) {
        payload = feature.getPayload();
        description = "licence of " + feature.getEntry().licensee() + " for " + feature.getEntry().productCode();
        return;
      }
    }
  }

  LicenseData getPayload() {
    return payload;
  }

  String getDescription() {
    return description;
  }

  void dispose() {
    payload = null;
  }
}
