/*
 * Stand-in for the IntelliJ platform's account service (the sign-in server is not rebuilt): nobody is ever signed in,
 * so it has no user data.
 */
package com.intellij.ui;

import org.jetbrains.annotations.Nullable;

public final class JBAccountInfoService {
  private static final JBAccountInfoService INSTANCE = new JBAccountInfoService();

  public static JBAccountInfoService getInstance() {
    return INSTANCE;
  }

  /** The signed-in user: always none. */
  @Nullable
  public JBAData getUserData() {
    return null;
  }

  public static final class JBAData {
    public final String id;
    public final String loginName;
    public final String email;
    public final String presentableUserName;

    public JBAData(String id, String loginName, String email, String presentableUserName) {
      this.id = id;
      this.loginName = loginName;
      this.email = email;
      this.presentableUserName = presentableUserName;
    }
  }
}
