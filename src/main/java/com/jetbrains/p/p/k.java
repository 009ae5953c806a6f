package com.jetbrains.p.p;

/** The licence server does not serve the product. */
public class k extends Exception {
  public k(String message) {
    super(message);
  }
}
