/* Stand-in for the IntelliJ platform's proxy settings (host, not served): the host stand-in has no proxy settings to edit; it counts the requests. */
package com.intellij.util.net;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComponent;

public final class HttpConfigurable {
  private static final AtomicInteger EDITS = new AtomicInteger();

  private HttpConfigurable() {
  }

  public static boolean editConfigurable(JComponent parent) {
    EDITS.incrementAndGet();
    return false;
  }

  public static int editRequests() {
    return EDITS.get();
  }
}
