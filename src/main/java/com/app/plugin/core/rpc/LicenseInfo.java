package com.app.plugin.core.rpc;

import com.dralafen.rpc.TaskException;

import org.jetbrains.annotations.Nullable;

/** The answer of an online task: a value, or the error that took its place. */
public final class LicenseInfo<T> {
  @Nullable
  private final T value;
  @Nullable
  private final TaskException error;

  private LicenseInfo(@Nullable T value, @Nullable TaskException error) {
    this.value = value;
    this.error = error;
  }

  public static <T> LicenseInfo<T> of(T value) {
    return new LicenseInfo<>(value, null);
  }

  /** An answer that carries nothing: the task ended without a value. */
  public static <T> LicenseInfo<T> ok() {
    return new LicenseInfo<>(null, null);
  }

  public static <T> LicenseInfo<T> fromError(TaskException error) {
    return new LicenseInfo<>(null, error);
  }

  /** Whether the answer carries a value. */
  public boolean isValid() {
    return value != null && error == null;
  }

  @Nullable
  public T getValue() {
    return value;
  }

  @Nullable
  public TaskException getError() {
    return error;
  }
}
