package com.vendor.plugin.license;

/** A licence key that is empty or not well formed: it is refused before any request. */
public class LicenseKey extends Exception {
  public LicenseKey(String message) {
    super(message);
  }
}
