/*
 * Declares what a dialog's control area offers: updating from a state mask, configuring fields,
 * buttons and links, and showing a message.
 */
package com.dalvarel.ui;

import com.intellij.openapi.util.NlsContexts;

import javax.swing.JButton;

import org.jetbrains.annotations.Nullable;

interface DialogControls {

    void update(long stateMask);

    void configure(int textFields, short buttonMask, boolean showSpinner, short linkMask);

    void showMessage(@NlsContexts.DialogMessage @Nullable String message);

    JButton getButton();
}
