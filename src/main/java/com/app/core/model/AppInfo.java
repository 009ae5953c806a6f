package com.app.core.model;

/** A product or plug-in that licences are for. */
public class AppInfo {
  private final String code;
  private final String name;

  public AppInfo(String code, String name) {
    this.code = code;
    this.name = name;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
