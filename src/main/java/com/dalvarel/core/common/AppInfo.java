package com.dalvarel.core.common;

/** A product or plug-in as the licence texts name it. */
public class AppInfo extends com.app.core.model.AppInfo {
  public AppInfo(String code, String name) {
    super(code, name);
  }
}
