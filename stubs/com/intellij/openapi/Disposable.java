/* Stand-in for the IntelliJ platform's Disposable (host, not served). */
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
