package com.app.core.license.ui.dialog;

import com.intellij.openapi.util.Pair;

import java.util.function.Consumer;

/** What holds values by property, tells its listeners of each change, and shares values with other targets. */
public interface EventTarget {
  <T> T getValue(int keyHigh, Property<T> property, short keyMid, short keyLow);

  <T> void addListener(Property<T> property, Consumer<? super T> listener, long key);

  /** Sets the value and tells the listeners, even when it is the value held already. */
  void fire(Property<?> property, Object value, long key);

  /** Hands each change of the shared value to the consumer. */
  <T> void register(EventHandler<T> handler, Consumer<Object> consumer, long key);

  /** Takes a shared value that another target set. */
  void receive(EventHandler<?> handler, Object value, long key);

  /** Sets the value; the listeners are told when it changed. */
  void put(Property<?> property, Object value, long key);

  default <T> T get(int keyHigh, Property<T> property, short keyMid, short keyLow) {
    return getValue(keyHigh, property, keyMid, keyLow);
  }

  default <T> void subscribe(Property<T> property, Consumer<? super T> listener, long key) {
    addListener(property, listener, key);
  }

  /** Tells the listener the pair of both values at each change of either. */
  default void subscribe(Property<?> first, Property<?> second, Consumer<Pair> listener, long key) {
    Runnable tell = () -> listener.accept(Pair.create(getValue(0, first, (short) 0, (short) 0), getValue(0, second, (short) 0, (short) 0)));
    addListener(first, value -> tell.run(), key);
    addListener(second, value -> tell.run(), key);
  }
}
