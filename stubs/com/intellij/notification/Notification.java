/* Stand-in for the IntelliJ platform's notification (host, not served): title, content, type, actions; expires once. */
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Notification {
  private final String title;
  private final String content;
  private final NotificationType type;
  private final List<AnAction> actions = new CopyOnWriteArrayList<>();
  private volatile boolean expired;

  public Notification(String groupId, String title, String content, NotificationType type) {
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public NotificationType getType() {
    return type;
  }

  public Notification addAction(AnAction action) {
    actions.add(action);
    return this;
  }

  public List<AnAction> getActions() {
    return List.copyOf(actions);
  }

  public void expire() {
    expired = true;
  }

  public boolean isExpired() {
    return expired;
  }
}
