package com.app.plugin.core.stats;

/** The kind of trial a user may start. */
public enum TrialType {
  STANDARD, EXTENDED;

  /** Whether trials are offered: they are. */
  public static boolean isOn() {
    return true;
  }

  public static boolean isOff() {
    return !isOn();
  }
}
