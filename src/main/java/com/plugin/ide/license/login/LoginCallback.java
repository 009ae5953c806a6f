package com.plugin.ide.license.login;

import com.w.p.E.login.LoginState;

/** Told when the account's login state changes. */
@FunctionalInterface
public interface LoginCallback {
  void onStateChanged(LoginState state);
}
