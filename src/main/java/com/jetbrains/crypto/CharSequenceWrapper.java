package com.jetbrains.crypto;

/** Reads a sequence of characters from its end: digits written least significant first come out most significant first. */
final class CharSequenceWrapper implements CharSequence {
  private final CharSequence chars;

  CharSequenceWrapper(CharSequence chars) {
    this.chars = chars;
  }

  @Override
  public int length() {
    return chars.length();
  }

  @Override
  public char charAt(int index) {
    return chars.charAt(chars.length() - 1 - index);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return new StringBuilder(this).subSequence(start, end);
  }

  @Override
  public String toString() {
    return new StringBuilder(chars).reverse().toString();
  }
}
