/* Stand-in for the IntelliJ platform's loading states (host, not served): the application is ready once the start class created it. */
package com.intellij.diagnostic;

import com.intellij.openapi.application.ApplicationManager;

public enum LoadingState {
  APP_READY;

  public boolean isOccurred() {
    return ApplicationManager.getApplication() != null;
  }
}
