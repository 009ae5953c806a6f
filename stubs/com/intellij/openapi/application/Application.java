/* Stand-in for the IntelliJ platform's application (host program, not served): what the plug-in calls on it. */
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

import javax.swing.SwingUtilities;

public class Application {
  private final MessageBus messageBus = new MessageBus();
  private volatile boolean disposed;

  public MessageBus getMessageBus() {
    return messageBus;
  }

  /** The host stand-in is a release, not an early-access build. */
  public boolean isEAP() {
    return false;
  }

  public boolean isDisposed() {
    return disposed;
  }

  /** Runs on the event dispatch thread, later. */
  public void invokeLater(Runnable runnable, ModalityState state) {
    SwingUtilities.invokeLater(runnable);
  }

  public void executeOnPooledThread(Runnable runnable) {
    com.intellij.util.concurrency.AppExecutorUtil.getAppExecutorService().execute(runnable);
  }

  public void dispose() {
    disposed = true;
  }
}
