package com.app.core.license.ui.dialog;

import com.dalvarel.ui.AppContext;
import com.w.p.E.login.ConsentDialogs;
import com.w.p.E.login.Handler;
import com.w.p.E.login.LoginState;

/** The login to the account as a view shows it: logging in (the secondary state), logged in or logged out. */
public class AccountLogin extends BindingBase implements ActionHandler {
  private final Handler handler;

  public AccountLogin(Handler handler) {
    super(AppContext.DIALOG);
    this.handler = handler;
    handler.register(state -> put(STATE_CHANGED, new ChangeEvent2<>(state, false, false), 0L), 0L);
  }

  /** Logs in through the account's login dialog; while it runs, the secondary state is shown. */
  public void logIn() {
    put(STATE_CHANGED, new ChangeEvent2<>(handler.getState(), true, true), 0L);
    ConsentDialogs.showManualLoginDialog(handler, 0L, true, null);
    put(STATE_CHANGED, new ChangeEvent2<>(handler.getState(), false, false), 0L);
  }

  public LoginState getState() {
    return handler.getState();
  }
}
