/* Stand-in for the IntelliJ platform's BrowserUtil (host, not served): the host stand-in opens no browser; it keeps and prints each address. */
package com.intellij.ide;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BrowserUtil {
  private static final List<String> OPENED = new CopyOnWriteArrayList<>();

  private BrowserUtil() {
  }

  public static void browse(String url) {
    OPENED.add(url);
    System.out.println("Browser: " + url);
  }

  /** The addresses opened so far. */
  public static List<String> opened() {
    return List.copyOf(OPENED);
  }
}
