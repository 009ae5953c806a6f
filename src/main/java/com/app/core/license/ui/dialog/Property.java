package com.app.core.license.ui.dialog;

/** A named value of a binding, of type T. */
public class Property<T> {
  private final String name;

  public Property(String name) {
    this.name = name;
  }

  public Property() {
    this("value");
  }

  /** The flag of the usual path of the bindings' code: always true. */
  public static boolean primaryFlag() {
    return true;
  }

  /** The flag of the other path: always false. */
  public static boolean secondaryFlag() {
    return false;
  }

  @Override
  public String toString() {
    return name;
  }
}
