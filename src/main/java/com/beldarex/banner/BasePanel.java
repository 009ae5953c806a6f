package com.beldarex.banner;

import com.app.core.license.Messages;
import com.app.core.license.ui.dialog.ConnectionEventType;
import com.app.core.license.ui.dialog.EventTarget;
import com.intellij.ui.components.JBPanel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.text.JTextComponent;

/** A panel of a licence view, bound to its model: it is built by {@link #init} and follows the model's state. */
abstract class BasePanel<T extends EventTarget> extends JBPanel {
    final T actionHandler;

    BasePanel(T model) {
        this.actionHandler = model;
        setOpaque(false);
    }

    /** Whether notifications are shown: they are. */
    static int getDisplayFlag() {
        return 1;
    }

    /** Whether notifications are laid out in the compact way: they are not. */
    static int getLayoutFlag() {
        return 0;
    }

    /** Builds the panel and follows its model's state. */
    final BasePanel<T> init(long key) {
        int keyHigh = (int) (key >>> 32);
        short keyMid = (short) (key << 32 >>> 48);
        short keyLow = (short) (key << 48 >>> 48);
        setupCards(keyHigh, keyMid, keyLow);
        initComponents(keyHigh, keyMid, keyLow);
        actionHandler.addListener(ConnectionEventType.STATE, event -> onStateChanged(keyHigh, keyMid, keyLow), key);
        return this;
    }

    void setupCards(int keyHigh, short keyMid, short keyLow) {
    }

    void initComponents(int keyHigh, short keyMid, short keyLow) {
    }

    void onStateChanged(int keyHigh, short keyMid, short keyLow) {
    }

    void notifyCancelled(int keyHigh, short keyMid, short keyLow) {
    }

    JButton createButton(String text) {
        return new JButton(text);
    }

    JButton createActionButton(String text, Runnable action, long key) {
        JButton button = createButton(text);
        button.addActionListener(event -> action.run());
        return button;
    }

    /** A button that cancels what the panel waits for. */
    JButton createCancelButton(long key) {
        return createActionButton(Messages.get("banner.cancel"), () -> notifyCancelled((int) (key >>> 32), (short) (key << 32 >>> 48), (short) (key << 48 >>> 48)), key);
    }

    /** The field's text is selected whole when it takes the focus. */
    void registerInputField(JTextComponent field) {
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                field.selectAll();
            }
        });
    }
}
