package com.app.core.license;

/** A product or plug-in as the licence dialogs show it. */
public class AppInfo extends com.app.core.model.AppInfo {
  public AppInfo(String code, String name) {
    super(code, name);
  }

  @Override
  public String toString() {
    return getName();
  }
}
