package com.app.core.model;

/** A product or plug-in that licences are for. */
public class AppInfo {
  /** The host product itself, which needs no licence of this client. */
  public static final AppInfo DEFAULT = new AppInfo("IDE", "IDE", false);


  private final String code;
  private final String name;
  private final boolean requiresLicense;

  public AppInfo(String code, String name) {
    this(code, name, true);
  }

  private AppInfo(String code, String name, boolean requiresLicense) {
    this.code = code;
    this.name = name;
    this.requiresLicense = requiresLicense;
  }

  /** A product of the licence dialogs. */
  public static AppInfo create(int keyHigh, short keyMid, short keyLow, String code, String name) {
    return new com.app.core.license.AppInfo(code, name);
  }

  public boolean requiresLicense() {
    return requiresLicense;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
