package com.w.p.E.login;

import com.intellij.ui.JBAccountInfoService;

/** The login to the account, as the user asks for it: signed in when the host's account service knows the user. */
public final class ConsentDialogs {
   private ConsentDialogs() {
   }

   public static void showManualLoginDialog(Handler handler, long key, boolean modal, Object parent) {
      handler.setState(JBAccountInfoService.getInstance().getUserData() != null ? LoginState.LOGGED_IN : LoginState.LOGGED_OUT);
   }

   public static void show(Handler handler, long key, boolean modal, Object parent) {
      showManualLoginDialog(handler, key, modal, parent);
   }
}
