package com.app.core.license.ui.dialog;

/** A state that changed: its value, whether it is still active, and whether it is the secondary state. */
public class ChangeEvent2<T> {
  private final T value;
  private final boolean active;
  private final boolean secondary;
  private final Throwable error;

  public ChangeEvent2(T value, boolean active, boolean secondary) {
    this(value, active, secondary, null);
  }

  public ChangeEvent2(T value, boolean active, boolean secondary, Throwable error) {
    this.value = value;
    this.active = active;
    this.secondary = secondary;
    this.error = error;
  }

  public boolean isLoading() {
    return active;
  }

  public Throwable getError() {
    return error;
  }

  public boolean hasError() {
    return error != null;
  }

  public T getValue() {
    return value;
  }

  public T getResult() {
    return value;
  }

  public boolean isActive() {
    return active;
  }

  public boolean isSecondary() {
    return secondary;
  }
}
