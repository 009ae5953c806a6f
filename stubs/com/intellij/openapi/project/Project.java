/* Stand-in for the IntelliJ platform's project (host, not served). */
package com.intellij.openapi.project;

public class Project {
  private volatile boolean disposed;

  public boolean isDisposed() {
    return disposed;
  }

  public void dispose() {
    disposed = true;
  }
}
