package com.dralafen.rpc;

/** Which way the licence check flows: the primary way, not the alternate one. */
final class FlowFlags {
  private FlowFlags() {
  }

  static boolean isPrimary() {
    return true;
  }

  static boolean isAlternate() {
    return false;
  }
}
