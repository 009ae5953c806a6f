package com.dralafen.rpc;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Date;

/** Reads a token's kind, {@code <code><flag>@<yyyy-MM-dd>}. */
final class Codec {
  private Codec() {
  }

  /** The code and flag. */
  static String toText(String kind) {
    int at = kind.indexOf('@');
    return at < 0 ? kind : kind.substring(0, at);
  }

  static char toChar(String text) {
    return text.isEmpty() ? 0 : text.charAt(0);
  }

  static char toFlag(String text) {
    return text.length() < 2 ? 0 : text.charAt(1);
  }

  /** The date after {@code @}, or null when there is none. */
  static Date toDate(String kind) {
    int at = kind == null ? -1 : kind.indexOf('@');
    try {
      return at < 0 ? null : Date.from(LocalDate.parse(kind.substring(at + 1)).atStartOfDay(ZoneOffset.UTC).toInstant());
    }
    catch (DateTimeParseException e) {
      return null;
    }
  }
}
