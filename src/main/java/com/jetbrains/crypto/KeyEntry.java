package com.jetbrains.crypto;

/** Two values that belong together: data and the key or list that goes with it. */
public class KeyEntry<A, B> {
  public final A certificateData;
  public final B crlData;

  public KeyEntry(A certificateData, B crlData) {
    this.certificateData = certificateData;
    this.crlData = crlData;
  }
}
