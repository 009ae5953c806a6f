package com.dralafen.rpc;

/** Which way the licence checks read their flags: enabled, not inverted. */
final class Owner {
  private Owner() {
  }

  static boolean enabled() {
    return true;
  }

  static boolean inverted() {
    return false;
  }
}
