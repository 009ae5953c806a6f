package com.dralafen.rpc;

import com.intellij.openapi.actionSystem.AnAction;

/** An action that a notification offers. */
public interface NotificationAction {
  AnAction toAction();
}
