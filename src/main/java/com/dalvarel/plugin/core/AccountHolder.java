package com.dalvarel.plugin.core;

/** The local account that the plug-in list is shown for: the user of this machine. */
public final class AccountHolder {
  private AccountHolder() {
  }

  public static String getAccount() {
    return System.getProperty("user.name", "user");
  }
}
