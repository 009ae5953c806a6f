package com.dalvarel.ui;

import javax.swing.JTextArea;

/** The licence key that the user types, pastes or drops into a text area, read as a character sequence. */
final class CharSequenceWrapper implements CharSequence {
    final JTextArea textArea;

    CharSequenceWrapper(JTextArea textArea) {
        this.textArea = textArea;
        textArea.setTransferHandler(new ClipboardTransferHandler(this));
    }

    @Override
    public int length() {
        return textArea.getText().length();
    }

    @Override
    public char charAt(int index) {
        return textArea.getText().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return textArea.getText().subSequence(start, end);
    }

    @Override
    public String toString() {
        return textArea.getText();
    }
}
