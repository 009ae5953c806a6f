package com.app.core.license.ui.dialog;

/** A value that changed, and whether what it stands for is still in progress. */
public class ChangeEvent {
  private final Object value;
  private final boolean inProgress;

  public ChangeEvent(Object value, boolean inProgress) {
    this.value = value;
    this.inProgress = inProgress;
  }

  public Object getValue() {
    return value;
  }

  public boolean isInProgress() {
    return inProgress;
  }
}
