/* Stand-in for the IntelliJ platform's application (host program, not served): what the plug-in calls on it. */
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

public class Application {
  private final MessageBus messageBus = new MessageBus();
  private volatile boolean disposed;

  public MessageBus getMessageBus() {
    return messageBus;
  }

  public boolean isDisposed() {
    return disposed;
  }

  public void dispose() {
    disposed = true;
  }
}
