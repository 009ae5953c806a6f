package com.client.account.model;

import com.vendor.plugin.license.component.LicenseTicket;

/** A licence that the licence client holds: the server it came from and whether it still holds. */
public interface LicenseInfo extends LicenseTicket {
  String getServer();

  boolean isActive();
}
