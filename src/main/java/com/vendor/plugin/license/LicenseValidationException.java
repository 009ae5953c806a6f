package com.vendor.plugin.license;

/** The licence server refused a licence: whether the licence itself held, and the key it was for. */
public class LicenseValidationException extends Exception {
  private final boolean valid;
  private final String key;

  public LicenseValidationException(String message, boolean valid, String key) {
    super(message);
    this.valid = valid;
    this.key = key;
  }

  public boolean isValid() {
    return valid;
  }

  public String getKey() {
    return key;
  }
}
