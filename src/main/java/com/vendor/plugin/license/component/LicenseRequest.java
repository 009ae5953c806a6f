package com.vendor.plugin.license.component;

import com.dralafen.rpc.LicenseMode;

import java.util.List;

/** A request for the licences of a user: of a kind, for products, or all of them. */
public record LicenseRequest(String userId, LicenseMode mode, List<?> products) {
  public LicenseRequest(String userId) {
    this(userId, null, List.of());
  }
}
