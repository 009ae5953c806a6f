package com.dralafen.rpc;

import java.util.Map;

/** The date the owner's licence runs until, or null for another owner. */
public final class LookupDateFilter implements TokenFilter {
  private final String owner;

  public LookupDateFilter(String owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(Map<String, String> fields) {
    if (fields == null || !owner.equals(fields.getOrDefault("owner", owner))) {
      return null;
    }
    return Codec.toDate(fields.get("kind"));
  }
}
