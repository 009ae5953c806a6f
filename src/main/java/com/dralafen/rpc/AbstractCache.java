package com.dralafen.rpc;

/** A named cache of one owner's licences. */
abstract class AbstractCache {
  private final Owner owner;
  private final String name;

  AbstractCache(Owner owner, String name) {
    this.owner = owner;
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
