package com.jetbrains.crypto;

import java.util.Iterator;
import java.util.function.Function;

class TransformingIterator<I, O> implements Iterator<O> {
  private final Iterator<I> source;
  private final Function<? super I, ? extends O> transform;

  TransformingIterator(Iterator<I> source, Function<? super I, ? extends O> transform) {
    this.source = source;
    this.transform = transform;
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public O next() {
    return transform.apply(source.next());
  }
}
