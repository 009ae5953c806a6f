package com.app.core.license.ui.dialog;

/** The events of an account's step flow. */
final class FlowEvents {
  /** The step that the flow is at now. */
  static final Property<EventTarget> STEP_CHANGED = new Property<>("stepChanged");

  private FlowEvents() {
  }
}
