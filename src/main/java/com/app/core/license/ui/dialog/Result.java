package com.app.core.license.ui.dialog;

/** A value that may still be loading, or the error that took its place. */
public interface Result<T> {
  boolean isLoading();

  Throwable getError();

  T getValue();
}
