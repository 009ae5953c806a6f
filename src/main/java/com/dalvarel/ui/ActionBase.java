package com.dalvarel.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** An action of the licence UI, with its text and help; a click is told to the action's property listeners as "clicked". */
abstract class ActionBase extends AbstractAction {
    private final long key;

    ActionBase(long key, String text, String help) {
        super(text);
        this.key = key;
        putValue(SHORT_DESCRIPTION, help);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        onClick(key);
    }

    protected void onClick(long param) {
        firePropertyChange("clicked", null, param);
    }
}
