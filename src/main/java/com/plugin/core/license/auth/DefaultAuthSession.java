package com.plugin.core.license.auth;

import com.dralafen.rpc.PluginCategory;
import com.intellij.ui.JBAccountInfoService;
import com.plugin.core.license.ui.SessionInfo;
import com.w.p.E.login.LoginState;

/** The session of the account's login state; its account is the host's signed-in user. */
public final class DefaultAuthSession implements AuthSession {
  private final LoginState state;

  public DefaultAuthSession(LoginState state, PluginCategory category) {
    this.state = state;
  }

  @Override
  public AuthStatus getStatus() {
    return state == LoginState.LOGGED_IN ? AuthStatus.LOGGED_IN : AuthStatus.LOGGED_OUT;
  }

  @Override
  public SessionInfo getSessionInfo() {
    JBAccountInfoService.JBAData user = JBAccountInfoService.getInstance().getUserData();
    return new SessionInfo(user == null ? null : user.id());
  }
}
