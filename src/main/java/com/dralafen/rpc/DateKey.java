package com.dralafen.rpc;

import java.util.Map;

/** The date a licence runs until, when it is for the product. */
public final class DateKey implements TokenFilter {
  private final String productCode;

  public DateKey(String productCode) {
    this.productCode = productCode;
  }

  @Override
  public Object apply(Map<String, String> fields) {
    if (fields == null || !productCode.equals(fields.getOrDefault("product", productCode))) {
      return null;
    }
    return Codec.toDate(fields.get("kind"));
  }
}
