package com.jetbrains.crypto;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

class FilteringIterator<T> implements Iterator<T> {
  private final Iterator<T> source;
  private final Predicate<? super T> filter;
  private T next;
  private boolean ready;

  FilteringIterator(Iterator<T> source, Predicate<? super T> filter) {
    this.source = source;
    this.filter = filter;
  }

  @Override
  public boolean hasNext() {
    while (!ready && source.hasNext()) {
      T value = source.next();
      if (filter.test(value)) {
        next = value;
        ready = true;
      }
    }
    return ready;
  }

  @Override
  public T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    ready = false;
    return next;
  }
}
