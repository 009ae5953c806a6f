package com.dalvarel.client.core;

/** A request for the licence of a session. */
public interface LicenseRequest {
  int getSessionId();

  String getLicenseKey();
}
