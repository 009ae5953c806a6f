package com.app.core.license;

import com.dalvarel.ui.AppContext;

/** Where the application shows its licence views. */
public final class AppConfig {
  private final AppContext context;

  public AppConfig(AppContext context) {
    this.context = context;
  }

  public AppContext getContext() {
    return context;
  }
}
