/*
 * Static helpers that build lazy iterators: they wrap a source iterator to map, filter, flatten or
 * join its elements, or adapt an Enumeration or a single value. concat composes transform and
 * flatten, so its result walks the first iterable and then the second.
 */
package com.jetbrains.crypto;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.function.Function;
import java.util.function.Predicate;

public class Iterables {
  /**
   * Null counts as empty. An Iterable that is not a Collection is never reported empty, even if it
   * yields nothing.
   */
  public static boolean isEmpty2(Iterable<?> iterable) {
    return iterable == null || (iterable instanceof Collection && ((Collection) iterable).isEmpty());
  }

  public static <I, O> Iterator<O> transform(Iterator<I> iterator, Function<? super I, ? extends O> transform) {
    return new TransformingIterator<>(iterator, transform);
  }

  public static <T> Iterator<T> filter(Iterator<T> iterator, Predicate<? super T> filter) {
    return new FilteringIterator<>(iterator, filter);
  }

  public static <T> Iterator<T> fromEnumeration(Enumeration<? extends T> enumeration) {
    return enumeration == null ? Collections.emptyIterator() : new EnumerationIterator<>(enumeration);
  }

  public static <T> Iterator<T> singletonIterator(T value) {
    return new SettingsGroup<>(value);
  }

  public static <T> Iterable<T> concat(Iterable<T> iterable1, Iterable<T> iterable2) {
    if (Iterables.isEmpty2(iterable1)) {
      return iterable2;
    }
    if (Iterables.isEmpty2(iterable2)) {
      return iterable1;
    }
    // Each iterator() call on the returned Iterable starts a fresh walk over both inputs, so it
    // can be iterated more than once.
    return () -> Iterables.flatten(Iterables.transform(Arrays.asList(iterable1, iterable2).iterator(), Iterable::iterator));
  }

  public static <T> Iterator<T> concatIterators(Iterator<T> iterator1, Iterator<T> iterator2) {
    return new ConcatIterator<>(iterator1, iterator2);
  }

  public static <T> Iterator<T> flatten(Iterator<Iterator<T>> iterator) {
    return new FlatteningIterator<>(iterator);
  }
}
