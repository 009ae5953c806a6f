package com.dalvarel.ui;

/** A panel that takes the focus when pressed and acts when clicked. */
interface FocusablePanel {
    void requestFocus();

    void onClick(long key);
}
