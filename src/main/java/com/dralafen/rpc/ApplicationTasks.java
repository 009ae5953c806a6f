package com.dralafen.rpc;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.concurrent.Future;
import java.util.function.Consumer;

/** Runs what needs the application once the project has opened. */
final class ApplicationTasks {
  private ApplicationTasks() {
  }

  static void whenReady(Future<?> project, Consumer<Application> task) {
    if (project.isDone()) {
      run(task);
      return;
    }
    AppExecutorUtil.getAppExecutorService().execute(() -> {
      try {
        project.get();
      }
      catch (Exception e) {
        return;
      }
      run(task);
    });
  }

  private static void run(Consumer<Application> task) {
    Application application = ApplicationManager.getApplication();
    if (application != null && !application.isDisposed()) {
      task.accept(application);
    }
  }
}
