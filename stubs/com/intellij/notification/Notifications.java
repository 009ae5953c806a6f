/* Stand-in for the IntelliJ platform's notification bus (host, not served): a notification shown is kept by the manager and printed. */
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    private Bus() {
    }

    public static void notify(Notification notification) {
      NotificationsManager.getNotificationsManager().add(notification);
      System.out.println("Notification: " + notification.getTitle() + ": " + notification.getContent());
    }
  }
}
