package com.app.core.license.ui.dialog;

/** A licence setting of this machine: enabled or not, its choices, and the action that applies it. */
public interface LocalEntry extends ActionHandler {
  Property<Boolean> ENABLED = new Property<>("enabled");
  Property<Boolean> MODEL = new Property<>("model");
  Property<ItemModel> MODEL_ITEM = new Property<>("model item");
  Property<ItemModel> FLAG = new Property<>("flag");

  /** Performs the setting's action. */
  void perform();

  default <T> T lookup(int keyHigh, Property<T> property, short keyMid, short keyLow) {
    return getValue(keyHigh, property, keyMid, keyLow);
  }

  default void publish(Property<?> property, Object value, long key) {
    put(property, value, key);
  }
}
