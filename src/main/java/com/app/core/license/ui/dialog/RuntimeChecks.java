package com.app.core.license.ui.dialog;

/** Which way the trial flow runs: active, not suspended. */
final class RuntimeChecks {
  private RuntimeChecks() {
  }

  static boolean isActive() {
    return true;
  }

  static boolean isSuspended() {
    return false;
  }
}
