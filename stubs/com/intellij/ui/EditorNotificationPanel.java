/* Stand-in for the IntelliJ platform's EditorNotificationPanel (host, not served): only its statuses. */
package com.intellij.ui;

public class EditorNotificationPanel {
  public enum Status { Info, Success, Warning, Error }
}
