package com.dalvarel.client.core.action;

/** What a licence notification offers to do. */
public enum ActionType {
  Trial, TrialExpired, ManageLicenses
}
