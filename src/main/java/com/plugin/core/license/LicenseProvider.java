package com.plugin.core.license;

/** A part of the licensing that can provide a product's licence. */
public interface LicenseProvider {
}
