package com.dalvarel.client.core.action;

/** An action on the licences that a notification offers, run when the user picks it. */
public interface LicenseOperation {
  ActionType getType();

  void run();
}
