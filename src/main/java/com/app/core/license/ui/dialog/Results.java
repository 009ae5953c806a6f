package com.app.core.license.ui.dialog;

/** Results at hand. */
final class Results {
  private Results() {
  }

  static <T> Result<T> of(T value) {
    return new Result<>() {
      public boolean isLoading() { return false; }
      public Throwable getError() { return null; }
      public T getValue() { return value; }
    };
  }
}
