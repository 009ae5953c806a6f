package com.app.core.license.ui.dialog;

/** A view that knows the account's login state. */
public interface LoginAware extends EventTarget {
  Property<ChangeEvent2> LOGIN_STATE = new Property<>("login state");
}
