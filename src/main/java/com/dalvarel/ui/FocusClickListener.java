/*
 * Mouse listener for a focusable panel: a left-button press requests focus, and a completed left
 * click calls the panel's onClick with a fixed key; other buttons are ignored.
 */
package com.dalvarel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class FocusClickListener extends MouseAdapter {

    final FocusablePanel callback;

    FocusClickListener(FocusablePanel callback) {
        this.callback = callback;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            callback.requestFocus();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        long key = 0x10d09b23d1abL ^ 0x6fe20676dde5L;
        if (SwingUtilities.isLeftMouseButton(e)) {
            callback.onClick(key);
        }
    }
}
