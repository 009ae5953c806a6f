package com.app.core.license.ui.dialog;

import com.w.p.E.login.Handler;

/** Keeps the licence dialog's counts of the account's licences up to date with the login. */
final class ComponentIterable {
  private ComponentIterable() {
  }

  static void bind(DialogModel dialog, long key, Handler handler) {
    handler.register(state -> {
      dialog.set(DialogModel.PRIMARY_COUNT, Counter.count(handler.getPrimary()), key);
      dialog.set(DialogModel.SECONDARY_COUNT, Counter.count(handler.getSecondary()), key);
    }, key);
  }
}
