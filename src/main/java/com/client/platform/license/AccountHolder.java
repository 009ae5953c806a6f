package com.client.platform.license;

/** Whether the licence client may go online: unless the setting licence.offline is true. */
public final class AccountHolder {
  private AccountHolder() {
  }

  public static boolean isOnline(long key) {
    return !Boolean.getBoolean("licence.offline");
  }
}
