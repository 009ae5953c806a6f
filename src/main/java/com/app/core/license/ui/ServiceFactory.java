package com.app.core.license.ui;

import com.app.core.license.AccountManager;
import com.app.core.license.ui.dialog.BaseBinding;
import com.app.core.license.ui.dialog.FlowController;

/** Makes the services of a binding: the flow of its account's steps. */
public final class ServiceFactory {
  public FlowController createFlow(BaseBinding binding, AccountManager accounts) {
    return new FlowController(binding, accounts);
  }
}
