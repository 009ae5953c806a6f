/* Stand-in for the IntelliJ platform's JBTextField (host, not served): a text field that shows a hint while empty. */
package com.intellij.ui.components;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTextField;

public class JBTextField extends JTextField {
  private final EmptyText emptyText = new EmptyText();

  public JBTextField(int columns) {
    super(columns);
  }

  public EmptyText getEmptyText() {
    return emptyText;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (getText().isEmpty() && emptyText.text != null) {
      g.setColor(Color.GRAY);
      g.drawString(emptyText.text, getInsets().left + 2, getHeight() / 2 + g.getFontMetrics().getAscent() / 2 - 1);
    }
  }

  public final class EmptyText {
    private String text;

    public void setText(String text) {
      this.text = text;
      repaint();
    }

    public String getText() {
      return text;
    }
  }
}
