package com.dralafen.rpc;

import java.util.Map;

/** The title of the licence. */
public final class TitleKey implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields == null ? null : fields.get("title");
  }
}
