package com.dalvarel;

import com.intellij.ui.JBAccountInfoService;

/** The signed-in account through which products may be activated. */
public final class AccountHolder {
  private final JBAccountInfoService.JBAData account;

  private AccountHolder(JBAccountInfoService.JBAData account) {
    this.account = account;
  }

  /** The signed-in account, or null. */
  public static AccountHolder current() {
    JBAccountInfoService.JBAData account = JBAccountInfoService.getInstance().getUserData();
    return account == null ? null : new AccountHolder(account);
  }

  /** Whether a signed-in account may activate products. */
  public static boolean checkAccess(int keyHigh, short keyMid, short keyLow) {
    AccountHolder holder = current();
    return holder != null && holder.verify(0L);
  }

  /** Whether the account is known by an id. */
  public boolean verify(long key) {
    return account.id() != null;
  }
}
