/* Stand-in for the IntelliJ platform's in-product notification dialog (host, not served): the host stand-in shows none. */
package com.intellij.ide.ui;

public final class InProductNotificationDialog {
  public InProductNotificationDialog(Object project, int id, long time) {
  }

  public static boolean enabled() {
    return false;
  }

  public void show() {
  }

  public void handleAction() {
  }
}
