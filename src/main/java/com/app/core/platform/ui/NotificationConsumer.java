package com.app.core.platform.ui;

import com.dalvarel.ui.AuthCredentials;
import com.dalvarel.ui.NullInfoProvider;
import com.intellij.openapi.application.Application;

import java.util.function.Consumer;

/** Hands the texts of a notification to its consumer once the application is ready, or runs the fallback if it closed. */
final class NotificationConsumer implements PendingTask {
    private final Consumer<? super AuthCredentials> consumer;
    private final Runnable whenDisposed;

    NotificationConsumer(Consumer<? super AuthCredentials> consumer, Runnable whenDisposed) {
        this.consumer = consumer;
        this.whenDisposed = whenDisposed;
    }

    @Override
    public void onApplicationReady(Application application) {
        consumer.accept(new NullInfoProvider());
    }

    @Override
    public void onApplicationDisposed() {
        whenDisposed.run();
    }
}
