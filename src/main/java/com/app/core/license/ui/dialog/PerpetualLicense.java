package com.app.core.license.ui.dialog;

import com.intellij.ide.BrowserUtil;
import com.plugin.core.license.LicenseManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Opens the account's page, where a perpetual licence is bought. */
final class PerpetualLicense extends AbstractAction {
  private final TrialController controller;

  PerpetualLicense(TrialController controller, String text) {
    super(text);
    this.controller = controller;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    LicenseManager manager = LicenseManager.getInstance();
    BrowserUtil.browse(manager.getLinks().getAccountLinks().build(0L, null, String.valueOf(manager.getBuildInfo().getBuildNumber()), null));
  }
}
