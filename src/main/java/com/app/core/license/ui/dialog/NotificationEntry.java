package com.app.core.license.ui.dialog;

/** A notification of a licence view: its text, its actions and whether the user may close it. */
public record NotificationEntry(String getText, NotificationAction[] getActions, boolean isCloseable) {
}
