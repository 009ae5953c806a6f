package com.beldarex.banner;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Hands each change of the typed address to the panel. */
final class AddressDocumentListener implements DocumentListener {
    private final ServerConnectPanel panel;

    AddressDocumentListener(ServerConnectPanel panel) {
        this.panel = panel;
    }

    private void changed() {
        panel.submitAddress(panel.addressField.getText(), 0L);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }
}
