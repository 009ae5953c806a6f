package com.app.core.license.ui.dialog;

/** A value that several bindings share: set on one, it is received by the others. */
public class EventHandler<T> extends Property<T> {
  public EventHandler(String name) {
    super(name);
  }
}
