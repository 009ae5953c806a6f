package com.plugin.core.license;

/** A licence that could not be had, with what to tell the user. */
public class LicenseException extends Exception {
  private final String userMessage;

  public LicenseException(String message, String userMessage) {
    super(message);
    this.userMessage = userMessage;
  }

  public String getUserMessage() {
    return userMessage;
  }
}
