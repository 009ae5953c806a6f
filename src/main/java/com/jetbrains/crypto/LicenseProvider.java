package com.jetbrains.crypto;

import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.function.Function;

/**
 * Provider of configuration.
 * <p>It is required to implement {@link #readAppId()} method which should provide application id.
 * Optional methods returning additional info can be implemented to provide more data about the environment.</p>
 */
public abstract class LicenseProvider {
  /**
   * @return provided application id
   */
  public abstract String readAppId();

  /**
   * @return provided vendor name
   */
  public String readVendor() {
    return null;
  }

  /**
   * @return provided build number
   */
  public String readBuildNumber() {
    return null;
  }

  /**
   * @return provided locale
   */
  public String readLocale() {
    return null;
  }

  /**
   * @return provided host name
   */
  public String readHostName() {
    return null;
  }

  /**
   * @return provided machine id
   */
  public String readMachineId() {
    return null;
  }

  /**
   * @return provided operating system name
   */
  public String readOsName() {
    return null;
  }

  public static String getAppId() {
    return resolveProvider(LicenseProvider::readAppId);
  }

  public static String getVendor() {
    return resolveProvider(LicenseProvider::readVendor);
  }

  public static String getBuildNumber() {
    return resolveProvider(LicenseProvider::readBuildNumber);
  }

  public static String getLocale() {
    return resolveProvider(LicenseProvider::readLocale);
  }

  public static String getHostName() {
    return resolveProvider(LicenseProvider::readHostName);
  }

  public static String getMachineId() {
    return resolveProvider(LicenseProvider::readMachineId);
  }

  public static String getOsName() {
    return resolveProvider(LicenseProvider::readOsName);
  }

  private static String resolveProvider(Function<LicenseProvider, String> supplier) {
    Class<LicenseProvider> clazz = LicenseProvider.class;
    Iterator<LicenseProvider> iterator = ServiceLoader.load(clazz).iterator();
    if (iterator.hasNext()) {
      return supplier.apply(iterator.next());
    }
    ModuleLayer layer = clazz.getModule().getLayer();
    if (layer != null) {
      iterator = ServiceLoader.load(layer, clazz).iterator();
      if (iterator.hasNext()) {
        return supplier.apply(iterator.next());
      }
    }
    return null;
  }
}
