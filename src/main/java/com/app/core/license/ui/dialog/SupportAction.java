package com.app.core.license.ui.dialog;

import com.intellij.ide.BrowserUtil;
import com.plugin.core.license.LicenseManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Opens the support page of this version of the application. */
final class SupportAction extends AbstractAction {
  private final TrialController controller;

  SupportAction(TrialController controller, String text) {
    super(text);
    this.controller = controller;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    String account = LicenseManager.getInstance().getLinks().getAccountLinks().build(0L, null, controller.getVersionName2(), null);
    BrowserUtil.browse(account == null ? null : account + "&support=true");
  }
}
