package com.dralafen.rpc;

import com.jetbrains.crypto.LicenseProvider;

/** The product that licences are for. */
final class ProductInfo {
  private ProductInfo() {
  }

  static String getName() {
    return LicenseProvider.getAppId();
  }
}
