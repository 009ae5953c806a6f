package com.app.core.license.ui.dialog;

import com.w.p.E.login.LoginState;

/** The account's session: whether it is logged in, and whether it is blocked. */
public final class AccountSession {
  private final LoginState loginState;
  private final boolean blocked;

  public AccountSession(LoginState loginState, boolean blocked) {
    this.loginState = loginState;
    this.blocked = blocked;
  }

  public LoginState getLoginState() {
    return loginState;
  }

  public boolean isBlocked() {
    return blocked;
  }
}
