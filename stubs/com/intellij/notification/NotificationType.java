/* Stand-in for the IntelliJ platform's notification types (host, not served). */
package com.intellij.notification;

public enum NotificationType {
  INFORMATION, WARNING, ERROR
}
