package com.app.plugin.core.stats;

/** The screens of the licence UI. */
public enum Screen implements Band {
  LicenseDialog
}
