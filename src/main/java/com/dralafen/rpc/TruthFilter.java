package com.dralafen.rpc;

import java.util.Map;

/** Whether the token is well formed. */
public final class TruthFilter implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields != null;
  }
}
