package com.app.core.license.ui.dialog;

/** Where a licence-server view gets its licence from: the server itself or the account's subscription. */
public enum Status {
  Server, Subscription
}
