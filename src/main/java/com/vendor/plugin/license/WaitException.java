package com.vendor.plugin.license;

/** A licence component did not finish in time. */
public class WaitException extends Exception {
  public WaitException(String message) {
    super(message);
  }
}
