package com.dalvarel;

import com.app.core.model.EntryStatus;
import com.dalvarel.account.LicenseInfo;
import com.dalvarel.ui.LicenseKind;

/** A product's licence state, read from its entry in the licence cache. */
public final class LicenseState {
  private final EntryStatus status;
  private final boolean valid;

  public LicenseState(EntryStatus status, boolean valid) {
    this.status = status;
    this.valid = valid;
  }

  /** Licensed: a licence that holds is attached. */
  public boolean isLicensed() {
    return status.attached() && valid;
  }

  public boolean isTrial() {
    return status.kind() == LicenseKind.TRIAL;
  }

  /** Free use is non-commercial; a licence is commercial; without a licence attached there is none. */
  public LicenseInfo getLicenseInfo() {
    if (!status.attached()) {
      return null;
    }
    boolean free = status.kind() == LicenseKind.FREE_USAGE;
    return new LicenseInfo() {
      public boolean isStudent() { return false; }
      public boolean isClassroom() { return false; }
      public boolean isOpenSource() { return false; }
      public boolean isPersonal() { return false; }
      public boolean isNonCommercial() { return free; }
    };
  }
}
