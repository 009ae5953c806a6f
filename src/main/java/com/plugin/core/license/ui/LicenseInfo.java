package com.plugin.core.license.ui;

import com.plugin.core.license.LicenseProvider;
import com.plugin.core.license.ProductInfo;
import com.w.p.E.login.LoginState;

import java.util.Collection;

/** The product whose trial is asked for: its login state, its licence providers, and its licence once activated. */
public interface LicenseInfo {
  LoginState getState();

  ProductInfo getInfo();

  Collection<LicenseProvider> getLicenseProviders(ProductInfo info);

  /** Activates the licence data that a provider gave for the product. */
  void activate(ProductInfo info, Object data) throws Exception;

  void setPending(boolean pending);
}
