/* Stand-in for the IntelliJ platform's InlineBanner (host, not served): a message with actions and a close button. */
package com.intellij.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

public class InlineBanner extends JPanel {
  private final JEditorPane message;
  private final JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
  private final JButton close = new JButton("\u00D7");
  private Runnable closeAction = () -> { };

  public InlineBanner(String html, EditorNotificationPanel.Status status) {
    super(new BorderLayout());
    message = new JEditorPane("text/html", html);
    message.setEditable(false);
    message.setOpaque(false);
    Color color = status == EditorNotificationPanel.Status.Error ? new Color(0xF5D1D1) : new Color(0xD9E7F9);
    setBackground(color);
    setBorder(BorderFactory.createLineBorder(color.darker()));
    actions.setOpaque(false);
    close.addActionListener(e -> closeAction.run());
    add(message, BorderLayout.CENTER);
    add(actions, BorderLayout.SOUTH);
    add(close, BorderLayout.EAST);
  }

  public InlineBanner addAction(String name, Runnable action) {
    JButton button = new JButton(name);
    button.addActionListener(e -> action.run());
    actions.add(button);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    close.setVisible(visible);
    return this;
  }
}
