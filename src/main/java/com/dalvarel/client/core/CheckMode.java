package com.dalvarel.client.core;

/** How a licence check runs: by default, or forced to read the stored licences again. */
public enum CheckMode {
  DEFAULT, FORCED;

  private static volatile CheckMode current = DEFAULT;

  /** Makes this the mode of the check that runs now. */
  public void apply() {
    current = this;
  }

  public static CheckMode current() {
    return current;
  }
}
