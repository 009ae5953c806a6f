package com.dralafen.rpc;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a licence token: fields {@code name=value} separated by {@code ;}, among them {@code kind}
 * (licence code and flag, then {@code @} and the date it runs until), {@code owner}, {@code compliant} and, on signed
 * tokens, {@code signature} (the last field). Filters read the fields.
 */
public final class LicenseChecker {
  static final String SIGNATURE = ";signature=";

  private final Map<String, String> fields;
  private final String text;

  public LicenseChecker(Object token) {
    this.text = token instanceof String ? (String) token : null;
    this.fields = text == null ? null : parse(text);
  }

  private static Map<String, String> parse(String text) {
    Map<String, String> fields = new LinkedHashMap<>();
    for (String field : text.split(";")) {
      int equals = field.indexOf('=');
      if (equals <= 0) {
        return null;
      }
      fields.put(field.substring(0, equals), field.substring(equals + 1));
    }
    return fields.containsKey("kind") ? Collections.unmodifiableMap(fields) : null;
  }

  public Object verify(TokenFilter filter) {
    return filter.apply(fields);
  }

  /** The text that a signature covers: the token up to its signature. */
  String signedText() {
    int signature = text.lastIndexOf(SIGNATURE);
    return signature < 0 ? text : text.substring(0, signature);
  }
}
