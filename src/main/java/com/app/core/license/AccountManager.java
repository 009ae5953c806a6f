package com.app.core.license;

import com.app.core.license.ui.dialog.AccountSession;
import com.app.plugin.core.AccountHolder;
import com.w.p.E.login.LoginState;

/** The account that the licences sync with: its session, as the host's account service tells it. */
public final class AccountManager {
  public AccountSession getSession() {
    return new AccountSession(AccountHolder.getAccount() != null ? LoginState.LOGGED_IN : LoginState.LOGGED_OUT, false);
  }
}
