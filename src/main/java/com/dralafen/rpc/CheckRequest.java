package com.dralafen.rpc;

import java.util.Map;

/** Whether the token is signed. */
public final class CheckRequest implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields != null && fields.containsKey("signature");
  }
}
