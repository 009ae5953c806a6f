/* Stand-in for the IntelliJ platform's ApplicationManager (host, not served): holds the one application the start class creates. */
package com.intellij.openapi.application;

public final class ApplicationManager {
  private static volatile Application application;

  private ApplicationManager() {
  }

  public static Application getApplication() {
    return application;
  }

  public static void setApplication(Application app) {
    application = app;
  }
}
