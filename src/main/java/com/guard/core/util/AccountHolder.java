package com.guard.core.util;

/** Holds the account that the current licence belongs to; none until one is signed in. */
public final class AccountHolder {
  private static volatile Object current;

  private AccountHolder() {
  }

  public static Object current() {
    return current;
  }
}
