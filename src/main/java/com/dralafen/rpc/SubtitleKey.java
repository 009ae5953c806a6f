package com.dralafen.rpc;

import java.util.Map;

/** The subtitle of the licence. */
public final class SubtitleKey implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields == null ? null : fields.get("subtitle");
  }
}
