package com.jetbrains.crypto;

public class CryptoException extends Exception {
  private static final String MARKER = CryptoException.class.getName();

  public CryptoException() {
  }

  public CryptoException(String message) {
    super(message);
  }

  public CryptoException(Throwable cause) {
    super(cause);
  }

  static String marker() {
    return MARKER;
  }
}
