package com.dralafen.rpc;

import com.vendor.common.model.License;
import com.vendor.plugin.license.LicenseComponent;

/** Whether the product was activated on this machine: only a licence that counts activates it, so it is not. */
public final class ActivationComponent implements LicenseComponent<License> {
  @Override
  public License getLicense() {
    return null;
  }
}
