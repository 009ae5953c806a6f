package com.app.core.license.ui.dialog;

import javax.swing.Icon;

/** An action that a view shows: its text, its icon and the link that it opens. */
public record ActionDescriptor(String text, Icon icon, String link) {
}
