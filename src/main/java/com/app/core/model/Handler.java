package com.app.core.model;

import com.app.account.license.LicenseInfo;

/** A source of a licence for a product: started to look for its licence, reset to forget it. */
public interface Handler<T extends LicenseInfo> {
  void start();

  void reset();

  T getLicense();
}
