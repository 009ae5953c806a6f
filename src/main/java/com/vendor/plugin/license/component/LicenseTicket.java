package com.vendor.plugin.license.component;

import com.vendor.common.model.License;

/** A floating licence ticket as a licence. */
public interface LicenseTicket extends License {
}
