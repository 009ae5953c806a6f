package com.app.core.license.ui.dialog;

/** The licence provider that gave a trial, and the data to activate it with. */
final class TrialHandle {
  final Object component;
  final Object data;

  TrialHandle(Object component, Object data) {
    this.component = component;
    this.data = data;
  }
}
