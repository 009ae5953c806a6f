package com.jetbrains.crypto;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over one value. */
class SettingsGroup<T> implements Iterator<T> {
  private final T value;
  private boolean done;

  SettingsGroup(T value) {
    this.value = value;
  }

  @Override
  public boolean hasNext() {
    return !done;
  }

  @Override
  public T next() {
    if (done) {
      throw new NoSuchElementException();
    }
    done = true;
    return value;
  }
}
