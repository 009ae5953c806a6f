package com.app.plugin.core.stats;

/** What a user does in the licence UI. */
public enum LicenseAction {
  ActivateNewLicense, LicensesUserInfo, StartTrial, LogIn, LogOut, Close
}
