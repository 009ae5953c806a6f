package com.jetbrains.crypto;

import java.util.Enumeration;
import java.util.Iterator;

class EnumerationIterator<T> implements Iterator<T> {
  private final Enumeration<? extends T> enumeration;

  EnumerationIterator(Enumeration<? extends T> enumeration) {
    this.enumeration = enumeration;
  }

  @Override
  public boolean hasNext() {
    return enumeration.hasMoreElements();
  }

  @Override
  public T next() {
    return enumeration.nextElement();
  }
}
