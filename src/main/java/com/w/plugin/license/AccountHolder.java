package com.w.plugin.license;

import com.intellij.ui.JBAccountInfoService;

/** The signed-in account, as the host's account service knows it. */
public final class AccountHolder {
   private final JBAccountInfoService.JBAData account;

   private AccountHolder(JBAccountInfoService.JBAData account) {
      this.account = account;
   }

   public static boolean isInitialized() {
      return JBAccountInfoService.getInstance().getUserData() != null;
   }

   public static AccountHolder getInstance() {
      JBAccountInfoService.JBAData account = JBAccountInfoService.getInstance().getUserData();
      return account == null ? null : new AccountHolder(account);
   }

   public JBAccountInfoService.JBAData getAccount() {
      return account;
   }
}
