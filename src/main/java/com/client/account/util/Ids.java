package com.client.account.util;

public final class Ids {
  private Ids() {
  }

  /** A session id of this machine: the same id for the same machine. */
  public static int hash(String machineId, long key) {
    return machineId == null ? 0 : machineId.hashCode() & Integer.MAX_VALUE;
  }
}
