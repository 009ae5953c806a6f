package com.dralafen.rpc;

import java.util.Map;

/** Whom the licence is for. */
public final class ResultCollector implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields == null ? null : fields.get("owner");
  }
}
