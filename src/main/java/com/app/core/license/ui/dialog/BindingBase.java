package com.app.core.license.ui.dialog;

import com.dalvarel.ui.AppContext;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Values by property, with listeners told of each change, and values derived from others: set a value and the
 * listeners and the derived values follow.
 */
public abstract class BindingBase implements EventTarget {
  private static final Object NONE = new Object();

  private final AppContext context;
  private final Map<Property<?>, Object> values = new ConcurrentHashMap<>();
  private final Map<Property<?>, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();

  protected BindingBase(AppContext context) {
    this.context = context;
  }

  public AppContext getContext() {
    return context;
  }

  /** Sets the value; the listeners are told when it changed. */
  public void set(Property<?> property, Object value, long key) {
    Object previous = values.put(property, value == null ? NONE : value);
    if (!Objects.equals(previous == NONE ? null : previous, value) || previous == null) {
      tell(property, value);
    }
  }

  @Override
  public void put(Property<?> property, Object value, long key) {
    set(property, value, key);
  }

  public void setValue(Property<?> property, Object value, long key) {
    set(property, value, key);
  }

  /** Sets a value that others are derived from. */
  protected void setSource(long key, Property<?> property, Object value) {
    set(property, value, key);
  }

  /** Tells the listeners of the property of a notification with the text and actions. */
  public void postNotification(Property<?> property, String text, long key, NotificationAction[] actions) {
    fire(property, new NotificationEntry(text, actions, true), key);
  }

  @Override
  public void fire(Property<?> property, Object value, long key) {
    values.put(property, value == null ? NONE : value);
    tell(property, value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T get(int keyHigh, Property<T> property, short keyMid, short keyLow) {
    Object value = values.get(property);
    return value == NONE ? null : (T) value;
  }

  @Override
  public <T> T getValue(int keyHigh, Property<T> property, short keyMid, short keyLow) {
    return get(keyHigh, property, keyMid, keyLow);
  }

  private <T> T valueOf(Property<T> property) {
    return get(0, property, (short) 0, (short) 0);
  }

  /** Tells the listener of each later change of the value. */
  @SuppressWarnings("unchecked")
  public <T> void listen(Property<T> property, Consumer<? super T> listener, long key) {
    listeners.computeIfAbsent(property, p -> new CopyOnWriteArrayList<>()).add(value -> listener.accept((T) value));
  }

  @Override
  public <T> void addListener(Property<T> property, Consumer<? super T> listener, long key) {
    listen(property, listener, key);
  }

  public <T> void subscribe(Property<T> property, Consumer<? super T> listener) {
    listen(property, listener, 0L);
  }

  /** Keeps the target the mapping of the source's value, now and at each change of the source. */
  public <S, R> void derive(Property<R> target, long key, Property<S> source, Function<? super S, ? extends R> mapping) {
    set(target, mapping.apply(valueOf(source)), key);
    listen(source, value -> set(target, mapping.apply(value), key), key);
  }

  /** Keeps the target the combination of two values, now and at each change of either. */
  public <A, B, R> void combine(Property<R> target, long key, Property<A> first, Property<B> second,
                                BiFunction<? super A, ? super B, ? extends R> combination) {
    Runnable update = () -> set(target, combination.apply(valueOf(first), valueOf(second)), key);
    update.run();
    listen(first, value -> update.run(), key);
    listen(second, value -> update.run(), key);
  }

  public <A, B, R> void bind(Property<R> target, long key, Property<A> first, Property<B> second,
                             BiFunction<? super A, ? super B, ? extends R> combination) {
    combine(target, key, first, second, combination);
  }

  @Override
  public <T> void register(EventHandler<T> handler, Consumer<Object> consumer, long key) {
    listen(handler, consumer, key);
  }

  @Override
  public void receive(EventHandler<?> handler, Object value, long key) {
    set(handler, value, key);
  }

  private void tell(Property<?> property, Object value) {
    for (Consumer<Object> listener : listeners.getOrDefault(property, List.of())) {
      listener.accept(value);
    }
  }
}
