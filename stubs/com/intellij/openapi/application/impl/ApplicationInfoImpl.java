/* Stand-in for the IntelliJ platform's application info (host, not served): the name, version and build of the host stand-in. */
package com.intellij.openapi.application.impl;

import com.intellij.openapi.util.BuildNumber;

public final class ApplicationInfoImpl {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  public String getFullApplicationName() {
    return "IntelliJ IDEA stand-in " + getVersionName();
  }

  public String getVersionName() {
    return "2024.3";
  }

  public BuildNumber getBuild() {
    return new BuildNumber("IU", "243.0");
  }
}
