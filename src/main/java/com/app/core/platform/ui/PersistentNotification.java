package com.app.core.platform.ui;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A licensing notification that stays until it is expired. */
final class PersistentNotification extends Notification {
    PersistentNotification(String title, String content, NotificationType type, long key) {
        super("Licensing", title, content, type);
    }
}
