/* Stand-in for the IntelliJ platform's ScaleContext (host, not served): scale 1. */
package com.intellij.ui.scale;

public final class ScaleContext {
  private ScaleContext() {
  }

  public static ScaleContext create() {
    return new ScaleContext();
  }
}
