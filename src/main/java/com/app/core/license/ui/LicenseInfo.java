package com.app.core.license.ui;

import com.app.core.license.LicenseEntry;
import com.app.core.model.AppInfo;

/**
 * The licences that the dialogs show, by product: the product installed, the one to show first and the one active,
 * how the view opens, and whether a request is still pending.
 */
public interface LicenseInfo {
  LicenseEntry findEntry(AppInfo app);

  String describe(AppInfo app);

  AppInfo getActiveApp();

  com.app.core.license.AppInfo getInstalled();

  com.app.core.license.AppInfo getPreferred();

  ViewState getViewState();

  boolean hasPendingRequest();

  /** Forgets what the dialog asked for. */
  void clear();
}
