package com.app.core.license;

import com.jetbrains.crypto.N;

import java.io.IOException;

/** Where a product's licences are managed: the account's licence page, on the account service of the settings. */
public interface LicenseSource {
  LicenseSource ACCOUNT = (app, fresh) -> {
    try {
      return N.r(0L) + "/licenses?product=" + app.getCode() + (fresh ? "&new=true" : "");
    }
    catch (IOException e) {
      return null;
    }
  };

  /** The page of the product's licences; fresh, the page to get a new one. */
  String buildUrl(AppInfo app, boolean fresh);
}
