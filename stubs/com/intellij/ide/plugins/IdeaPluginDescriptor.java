/* Stand-in for the IntelliJ platform's plug-in descriptor (host, not served): what the host knows of an installed plug-in. */
package com.intellij.ide.plugins;

public final class IdeaPluginDescriptor {
  private final String name;
  private final String vendor;
  private final String productCode;
  private final boolean enabled;

  public IdeaPluginDescriptor(String name, String vendor, String productCode, boolean enabled) {
    this.name = name;
    this.vendor = vendor;
    this.productCode = productCode;
    this.enabled = enabled;
  }

  public String getName() {
    return name;
  }

  public String getVendor() {
    return vendor;
  }

  /** The code of the product a paid plug-in is licensed as; null for a free one. */
  public String getProductCode() {
    return productCode;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
