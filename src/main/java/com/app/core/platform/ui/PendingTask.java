package com.app.core.platform.ui;

import com.intellij.openapi.application.Application;

/** Something to do once the application is ready. */
@FunctionalInterface
public interface PendingTask {
    void onApplicationReady(Application application);

    default void onApplicationDisposed() {
    }
}
