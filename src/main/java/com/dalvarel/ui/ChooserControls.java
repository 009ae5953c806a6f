package com.dalvarel.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jetbrains.annotations.Nullable;

/** The bottom of the licence window: what the chooser has to say, a spinner while it waits, and its OK button. */
public final class ChooserControls extends JPanel implements DialogControls {
    private final JLabel message = new JLabel(" ");
    private final JProgressBar spinner = new JProgressBar();
    private final JButton ok = new JButton("OK");

    public ChooserControls() {
        super(new BorderLayout(8, 0));
        spinner.setIndeterminate(true);
        spinner.setVisible(false);
        add(message, BorderLayout.CENTER);
        add(spinner, BorderLayout.WEST);
        add(ok, BorderLayout.EAST);
    }

    /** Bit 0 of the state mask: waiting. */
    @Override
    public void update(long stateMask) {
        spinner.setVisible((stateMask & 1) != 0);
    }

    /** Enables OK as the chooser says. */
    @Override
    public void configure(int textFields, short buttonMask, boolean enabled, short linkMask) {
        ok.setEnabled(enabled);
    }

    @Override
    public void showMessage(@Nullable String text) {
        message.setText(text == null ? " " : text);
    }

    @Override
    public JButton getButton() {
        return ok;
    }

    public String getMessage() {
        return message.getText();
    }
}
