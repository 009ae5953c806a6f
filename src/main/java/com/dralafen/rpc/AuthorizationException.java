package com.dralafen.rpc;

/** The licence server's sign-in failed. */
public class AuthorizationException extends Exception {
  public AuthorizationException(String message) {
    super(message);
  }
}
