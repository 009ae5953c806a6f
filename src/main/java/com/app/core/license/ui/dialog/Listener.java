package com.app.core.license.ui.dialog;

import com.dalvarel.ui.LicenseKind;
import com.intellij.openapi.util.Pair;
import com.app.core.license.ui.ViewState;

import java.util.function.Consumer;

/** A product's view in the licence dialog: its kinds of licence, the one selected and its handler, kept up to date. */
public interface Listener extends EventTarget {
  StateKey AVAILABLE_KINDS = new StateKey("available kinds");
  Property<LicenseKind> SELECTED_KIND = new Property<>("selected kind");
  Property<EventTarget> ACTIVE_HANDLER = new Property<>("active handler");
  Property<ViewState> VIEW_STATE = new Property<>("view state");

  /** Reads the product's licence state again. */
  void refresh(int keyHigh, short keyMid, short keyLow);

  void set(Property<?> property, Object value, long key);

  default void subscribePair(Property<?> first, Property<?> second, Consumer<Pair> listener, long key) {
    subscribe(first, second, listener, key);
  }
}
