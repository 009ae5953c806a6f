package com.dalvarel.plugin.core.internal;

import com.dalvarel.account.model.LicenseInfo;

import java.util.Date;

/** A licence that does not end, such as free use. */
public record UndatedLicense(boolean isValid) implements LicenseInfo {
  @Override
  public boolean isExpired() {
    return false;
  }

  @Override
  public Date getExpirationDate() {
    return null;
  }
}
