package com.app.core.platform;

import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.concurrent.TimeUnit;

public final class Coroutines {
  private Coroutines() {
  }

  /** Runs the task after the delay, on the application's scheduler. */
  public static void schedule(long delayMs, long key, Runnable task) {
    AppExecutorUtil.getAppScheduledExecutorService().schedule(task, delayMs, TimeUnit.MILLISECONDS);
  }
}
