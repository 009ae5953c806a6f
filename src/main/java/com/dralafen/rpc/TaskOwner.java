package com.dralafen.rpc;

import com.dalvarel.client.core.LicenseSettings;

/** The product a licence check is for, with its settings. */
final class TaskOwner {
  final String productCode;
  final LicenseSettings settings;

  TaskOwner(String productCode, LicenseSettings settings) {
    this.productCode = productCode;
    this.settings = settings;
  }

  /** Whether the product's licence checks may report to the vendor. */
  boolean isEnabled() {
    return settings != null;
  }
}
