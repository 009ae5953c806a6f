package com.app.core.license.ui.dialog;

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
}
