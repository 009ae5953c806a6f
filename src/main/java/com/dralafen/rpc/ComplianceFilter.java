package com.dralafen.rpc;

import java.util.Map;

/** Whether the licence is used within its terms. */
public final class ComplianceFilter implements TokenFilter {
  @Override
  public Object apply(Map<String, String> fields) {
    return fields != null && Boolean.parseBoolean(fields.get("compliant"));
  }
}
