package com.plugin.core.license.ui;

import com.app.core.license.ui.dialog.TrialController;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The trial dialog: the application it is for, the trial's state, the buttons to start it, and the dialog's actions. */
public final class TrialDialog extends JPanel {
  private final JLabel status = new JLabel(" ");

  public TrialDialog(TrialController controller, long actionsKey) {
    super(new BorderLayout(0, 8));
    add(new JLabel("Start a trial of " + controller.getFullApplicationName2()), BorderLayout.NORTH);
    add(status, BorderLayout.CENTER);
    controller.addListener(message -> status.setText(String.valueOf(message)), 0, (short) 0, (short) 0);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton start = new JButton("Start trial");
    start.addActionListener(e -> controller.startTrial(() -> start.setEnabled(false), 0, () -> start.setEnabled(true), (short) 0, (short) 0));
    JButton page = new JButton("Trial page");
    page.addActionListener(e -> controller.openTrialPage(0L));
    JButton proxy = new JButton("Proxy settings");
    proxy.addActionListener(e -> controller.editProxySettings(this, 0, (short) 0, (short) 0));
    buttons.add(start);
    buttons.add(page);
    buttons.add(proxy);
    for (Object action : (List<?>) controller.createActions(actionsKey)) {
      buttons.add(new JButton((Action) action));
    }
    add(buttons, BorderLayout.SOUTH);
  }

  public String getStatus() {
    return status.getText();
  }
}
