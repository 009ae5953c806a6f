package com.dalvarel.account.model;

import java.util.Date;

/** A plug-in's licence as the plug-in list shows it. */
public interface LicenseInfo {
  boolean isValid();

  boolean isExpired();

  /** The day the licence ends; null when it does not end. */
  Date getExpirationDate();
}
