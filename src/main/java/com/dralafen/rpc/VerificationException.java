package com.dralafen.rpc;

/** The licence server's answer is not signed by the licence root. */
public class VerificationException extends Exception {
  public VerificationException() {
  }

  public VerificationException(String message) {
    super(message);
  }
}
