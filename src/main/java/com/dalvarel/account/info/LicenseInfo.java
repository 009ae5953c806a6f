package com.dalvarel.account.info;

import java.util.Date;

/** A licence as its texts show it: status, details, dates and subtitle. */
public interface LicenseInfo {
  boolean canShowStatus();

  boolean isEnabled();

  String getDetails();

  Date getCreatedDate();

  String getSubtitle();
}
