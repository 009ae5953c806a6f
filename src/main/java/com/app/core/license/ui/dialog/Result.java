package com.app.core.license.ui.dialog;

/** A value read for a view: it may still be loading, or an error took its place. */
public class Result<T> extends ChangeEvent2<T> {
  public Result(T value, boolean loading, Throwable error) {
    super(value, loading, false, error);
  }
}
