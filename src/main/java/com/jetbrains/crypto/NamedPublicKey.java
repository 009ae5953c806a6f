package com.jetbrains.crypto;

import java.security.PublicKey;

public class NamedPublicKey {
  private final String name;
  private final PublicKey key;

  public NamedPublicKey(String name, PublicKey key, long seed) {
    this.name = name;
    this.key = key;
  }

  public String getName() {
    return name;
  }

  public PublicKey getKey() {
    return key;
  }
}
