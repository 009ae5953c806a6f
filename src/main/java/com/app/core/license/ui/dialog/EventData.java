package com.app.core.license.ui.dialog;

/** A value the user entered. */
public final class EventData extends ChangeEvent {
  private EventData(Object value) {
    super(value, false);
  }

  public static EventData of(Object value) {
    return new EventData(value);
  }
}
