package com.client.platform.license;

public class LicenseException extends Exception {
  public LicenseException(String message, Throwable cause) {
    super(message, cause);
  }
}
