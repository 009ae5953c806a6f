package com.dralafen.rpc;

/** A ticket that could not be saved or read. */
public class CacheException extends Exception {
  public CacheException(String message) {
    super(message);
  }
}
