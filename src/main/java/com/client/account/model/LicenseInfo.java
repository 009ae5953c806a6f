package com.client.account.model;

/** A licence that the licence client holds: the server it came from and whether it still holds. */
public interface LicenseInfo {
  String getServer();

  boolean isActive();
}
