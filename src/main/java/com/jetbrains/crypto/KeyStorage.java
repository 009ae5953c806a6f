package com.jetbrains.crypto;

interface KeyStorage {
  void store(String name, int value);

  int lookup(String name);

  String load(int value);
}
