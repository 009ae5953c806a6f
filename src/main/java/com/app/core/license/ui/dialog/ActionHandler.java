package com.app.core.license.ui.dialog;

/** What tells a view which of its states to show. */
public interface ActionHandler extends EventTarget {
  Property<ChangeEvent2> STATE_CHANGED = new Property<>("state changed");
}
