package com.app.core.license.ui.dialog;

/** What the account sync may take from the account. */
public enum SyncEntry {
  LICENSES, SUBSCRIPTIONS, TRIALS, PLUGINS
}
