package com.dralafen.rpc;

import java.util.Map;

/** The token's signature text. */
public final class TextFilter implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields == null ? null : fields.get("signature");
  }
}
