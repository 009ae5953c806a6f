/* Stand-in for the IntelliJ platform's application executors (host, not served): daemon thread pools. */
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppExecutorUtil {
  private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, runnable -> {
    Thread thread = new Thread(runnable, "application pool");
    thread.setDaemon(true);
    return thread;
  });

  private AppExecutorUtil() {
  }

  public static ExecutorService getAppExecutorService() {
    return EXECUTOR;
  }

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return EXECUTOR;
  }
}
