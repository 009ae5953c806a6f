package com.app.plugin.core;

import com.intellij.ui.JBAccountInfoService;

/** The account that usage events are logged for: the signed-in one, if any. */
public final class AccountHolder {
  private AccountHolder() {
  }

  public static JBAccountInfoService.JBAData getAccount() {
    return JBAccountInfoService.getInstance().getUserData();
  }
}
