package com.dralafen.rpc;

/** An address or value that is not well formed. */
public class InvalidInputException extends Exception {
  public InvalidInputException(String message) {
    super(message);
  }
}
