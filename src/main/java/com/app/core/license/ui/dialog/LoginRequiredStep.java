package com.app.core.license.ui.dialog;

import com.dalvarel.ui.AppContext;

/** The step of the flow while the account is not logged in: the sync waits for the login. */
final class LoginRequiredStep extends BindingBase implements EventFieldIds {
  LoginRequiredStep() {
    super(AppContext.DIALOG);
  }
}
