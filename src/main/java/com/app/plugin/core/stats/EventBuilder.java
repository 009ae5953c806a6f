package com.app.plugin.core.stats;

import java.util.ArrayList;
import java.util.List;

/** The fields of a usage event, each as {@code name=value}. */
final class EventBuilder {
  private final List<String> fields = new ArrayList<>();

  EventBuilder add(String field, int keyHigh, short keyMid, Object value, short keyLow) {
    fields.add(field + "=" + value);
    return this;
  }

  List<String> build() {
    return List.copyOf(fields);
  }
}
