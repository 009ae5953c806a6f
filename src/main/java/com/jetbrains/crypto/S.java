package com.jetbrains.crypto;

/** A licence-server answer whose signature or certificate does not hold. */
public class S extends Exception {
  public S(String message) {
    super(message);
  }
}
