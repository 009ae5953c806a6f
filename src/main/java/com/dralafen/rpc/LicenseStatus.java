package com.dralafen.rpc;

/** The outcome of a licence check. */
public enum LicenseStatus {
  CONFIRMED, PENDING, TRIAL, TRIAL_EXPIRED, UNLICENSED;

  public boolean isLicensed() {
    return this == CONFIRMED || this == TRIAL;
  }
}
