package com.app.core.license.ui.dialog;

/** Results at hand. */
final class Results {
  private Results() {
  }

  static <T> Result<T> of(T value) {
    return new Result<>(value, false, null);
  }
}
