package com.vendor.plugin.license;

import com.vendor.common.model.License;

/** A part of the licensing that holds a licence of its own: a key, a subscription, a ticket, an activation. */
public interface LicenseComponent<T extends License> {
  T getLicense();
}
