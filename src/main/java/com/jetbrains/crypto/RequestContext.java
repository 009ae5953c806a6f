package com.jetbrains.crypto;

/** What every licence-server request tells about its client: user, locale, product, machine, client and build. */
public class RequestContext {
  static final String CLIENT_VERSION = "1";

  public static String getUserName() {
    return System.getProperty("user.name");
  }

  public static String getLocale() {
    return LicenseProvider.getLocale();
  }

  public static String getProductCode() {
    return LicenseProvider.getAppId();
  }

  public static String getMachineId() {
    return LicenseProvider.getMachineId();
  }

  public static String getClientVersion() {
    return CLIENT_VERSION;
  }

  public static String getBuildNumber() {
    return LicenseProvider.getBuildNumber();
  }
}
