package com.jetbrains.crypto;

/** A value that can be set later, from another thread. */
public final class B<T> {
  private volatile T value;

  public B(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }
}
