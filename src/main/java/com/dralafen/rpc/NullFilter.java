package com.dralafen.rpc;

import java.util.Map;

/** The token's kind as it stands: code, flag, then {@code @} and the date. */
public final class NullFilter implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields == null ? null : fields.get("kind");
  }
}
