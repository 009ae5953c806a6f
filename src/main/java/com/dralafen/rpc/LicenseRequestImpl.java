package com.dralafen.rpc;

import com.dalvarel.client.core.LicenseRequest;
import com.dalvarel.client.core.LicenseSettings;

import java.io.File;

/** The licence request of a check's session. */
final class LicenseRequestImpl implements LicenseRequest {
  private final int sessionId;
  private final String licenseKey;

  LicenseRequestImpl(BackgroundTask task, LicenseSettings settings, int sessionId, String sessionName, String licenseKey,
                     BackgroundTask requester, File cacheFile) {
    this.sessionId = sessionId;
    this.licenseKey = licenseKey;
  }

  @Override
  public int getSessionId() {
    return sessionId;
  }

  @Override
  public String getLicenseKey() {
    return licenseKey;
  }
}
