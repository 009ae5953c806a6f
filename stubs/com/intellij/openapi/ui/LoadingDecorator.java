/* Stand-in for the IntelliJ platform's LoadingDecorator (host, not served): shows its text over the panel while loading. */
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LoadingDecorator {
  private final JPanel component = new JPanel(new BorderLayout());
  private final JLabel loadingLabel = new JLabel();
  private boolean loading;

  public LoadingDecorator(JComponent content, Disposable parent, int delayMs) {
    component.add(content, BorderLayout.CENTER);
    component.add(loadingLabel, BorderLayout.SOUTH);
    loadingLabel.setVisible(false);
  }

  public void setLoadingText(String text) {
    loadingLabel.setText(text);
  }

  public JComponent getComponent() {
    return component;
  }

  public void startLoading(boolean takeSnapshot) {
    loading = true;
    loadingLabel.setVisible(true);
  }

  public void stopLoading() {
    loading = false;
    loadingLabel.setVisible(false);
  }

  public boolean isLoading() {
    return loading;
  }
}
