package com.app.core.license.ui.dialog;

import java.util.Collection;

final class Counter {
  private Counter() {
  }

  static int count(Collection<?> items) {
    return items == null ? 0 : items.size();
  }
}
