package com.app.core.license.ui.dialog;

import com.dalvarel.ui.ComponentContext;

import java.util.function.Consumer;

/** An action of a notification: its name, and what it does in the context of the view. */
public record NotificationAction(String getName, Consumer<ComponentContext> getHandler) {
}
