/* Stand-in for the IntelliJ platform's notifications manager (host, not served): keeps the notifications shown. */
package com.intellij.notification;

import java.lang.reflect.Array;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();

  private final List<Notification> shown = new CopyOnWriteArrayList<>();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  void add(Notification notification) {
    shown.add(notification);
  }

  /** The notifications of the type that are shown and not expired. */
  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Object project) {
    return shown.stream().filter(type::isInstance).filter(n -> !n.isExpired()).toArray(size -> (T[]) Array.newInstance(type, size));
  }
}
