package com.plugin.core.license.auth;

import com.plugin.core.license.ui.SessionInfo;

/** The user's session with the account. */
public interface AuthSession {
  AuthStatus getStatus();

  SessionInfo getSessionInfo();
}
