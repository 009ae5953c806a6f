package com.client.platform.license;

/** Where the help pages of the products are. */
public interface HelpLinks {
  String getUrl(String productCode, boolean plugin);
}
