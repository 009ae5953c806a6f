package com.client.platform.license;

/** A plug-in that takes floating licences. */
public class PluginProduct extends Product {
  public PluginProduct(String code) {
    super(code);
  }
}
