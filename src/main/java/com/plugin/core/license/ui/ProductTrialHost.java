package com.plugin.core.license.ui;

import com.dralafen.rpc.PageCache2;
import com.dralafen.rpc.ProfileComponent;
import com.jetbrains.crypto.LicenseApi;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.plugin.core.license.LicenseException;
import com.plugin.core.license.LicenseProvider;
import com.plugin.core.license.ProductInfo;
import com.vendor.plugin.license.login.AccountService;
import com.w.p.E.login.LoginState;

import java.util.Collection;
import java.util.List;

/** A product whose trial is asked of the licence server, for the account of the host. */
public final class ProductTrialHost implements LicenseInfo {
  private final ProductInfo product;
  private final AccountService account;
  private volatile boolean pending = true;

  public ProductTrialHost(ProductInfo product, AccountService account) {
    this.product = product;
    this.account = account;
  }

  @Override
  public LoginState getState() {
    return account.getState();
  }

  @Override
  public ProductInfo getInfo() {
    return product;
  }

  @Override
  public Collection<LicenseProvider> getLicenseProviders(ProductInfo info) {
    return List.of(new PageCache2(info.getCode()), new ProfileComponent(info.getCode()));
  }

  /** Asks the licence server for the trial; its refusal is thrown with the server's message. */
  @Override
  public void activate(ProductInfo info, Object data) throws Exception {
    AbstractResponse response = LicenseApi.obtainTrial(info.getCode(), 0L, null, 0, String.valueOf(data), System.currentTimeMillis(), null, null);
    if (response.getResponseCode() != ResponseCode.OK) {
      throw new LicenseException(response.getMessage(), response.getMessage());
    }
  }

  @Override
  public void setPending(boolean pending) {
    this.pending = pending;
  }

  public boolean isPending() {
    return pending;
  }
}
