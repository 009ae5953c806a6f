package com.vendor.plugin.license;

/** The account has no subscription. */
public class NoSubscriptionException extends Exception {
  public NoSubscriptionException(String message) {
    super(message);
  }
}
