package com.app.core.license.ui.dialog;

/** A named value of a binding, of type T. */
public class Property<T> {
  private final String name;

  public Property(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
