package com.jetbrains.crypto;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/** The plug-in's provider of what licence requests tell about the product and the machine; registered as a service. */
public final class PluginLicenseProvider extends LicenseProvider {
  @Override
  public String readAppId() {
    return ApplicationInfoImpl.getShadowInstance().getBuild().getProductCode();
  }

  @Override
  public String readBuildNumber() {
    return ApplicationInfoImpl.getShadowInstance().getBuild().asString();
  }

  @Override
  public String readLocale() {
    return Locale.getDefault().toLanguageTag();
  }

  @Override
  public String readMachineId() {
    String seed = System.getProperty("user.name") + "@" + System.getProperty("user.home");
    return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
  }
}
