package com.app.core.license.ui.dialog;

import java.util.List;

/** A value of a view's state. */
public final class StateKey extends Property<List<?>> {
  public StateKey(String name) {
    super(name);
  }
}
