package com.jetbrains.crypto;

/**
 * A holder for a value of the given type.
 *
 * @param <Data> the type of the values held by this holder.
 */
public interface Holder<Data> {
  Data getValue();

  void setValue(Data value);

  void replaceValue(Data value);
}
