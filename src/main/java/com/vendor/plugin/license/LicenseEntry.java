package com.vendor.plugin.license;

import com.vendor.common.model.License;

/** The licence that a product has now, from the component that holds it. */
public record LicenseEntry(License getLicenseInfo) {
}
