package com.app.core.license.ui.dialog;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/** Closes the trial dialog. */
final class DismissAction extends AbstractAction {
  private final TrialController controller;

  DismissAction(TrialController controller, String text) {
    super(text);
    this.controller = controller;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    Window window = e.getSource() instanceof Component ? SwingUtilities.getWindowAncestor((Component) e.getSource()) : null;
    if (window != null) {
      window.dispose();
    }
  }
}
