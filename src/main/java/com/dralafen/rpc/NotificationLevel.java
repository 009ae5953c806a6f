package com.dralafen.rpc;

import com.intellij.notification.NotificationType;

public enum NotificationLevel {
  ERR, WARN, INFO;

  public NotificationType toNotificationType() {
    return this == ERR ? NotificationType.ERROR : this == WARN ? NotificationType.WARNING : NotificationType.INFORMATION;
  }
}
