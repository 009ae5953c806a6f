package com.dralafen.rpc;

import com.jetbrains.crypto.LicenseApi;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.plugin.core.license.LicenseProvider;
import com.vendor.plugin.license.LicenseComponent;
import com.vendor.plugin.license.LicenseValidationException;
import com.vendor.plugin.license.NoSubscriptionException;
import com.vendor.plugin.license.component.LicenseRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The subscriptions of the account, and the one in use. Free licences and trials are asked of the licence server; the
 * subscriptions come from the account, which has none while nobody is signed in.
 */
public final class PageCache2 implements LicenseComponent<LicenseSource>, LicenseProvider {
  private final String productCode;
  private final List<LicenseSource> entries = new CopyOnWriteArrayList<>();
  private volatile LicenseSource current;

  public PageCache2(String productCode) {
    this.productCode = productCode;
  }

  public void load(LicenseRequest request) throws NoSubscriptionException, LicenseValidationException {
    if (request.mode() == null) {
      if (request.userId() == null) {
        throw new NoSubscriptionException("Not signed in");
      }
      return;
    }
    AbstractResponse response;
    try {
      response = request.mode() == LicenseMode.TRIAL
                 ? LicenseApi.obtainTrial(productCode, 0L, null, 0, request.userId(), 0L, request.products(), null)
                 : LicenseApi.obtainFreeLicense(productCode, 0L, null, 0, request.userId(), 0L, request.products());
    }
    catch (Exception e) {
      throw new LicenseValidationException("The licence server was not reached: " + e.getMessage(), false, null);
    }
    if (response.getResponseCode() != ResponseCode.OK) {
      throw new LicenseValidationException(response.getMessage(), false, null);
    }
  }

  /** Asks for the licence of a session's request. */
  public void applyRequest(com.plugin.core.license.model.LicenseRequest request) throws NoSubscriptionException, LicenseValidationException {
    load(new LicenseRequest(request.session().getAccountId(), request.mode(), request.products()));
  }

  /** The licence in use, as the data a trial is activated with. */
  public LicenseSource getLicenseData() {
    return current;
  }

  public LicenseSource getCurrent() {
    return current;
  }

  public void setCurrent(LicenseSource source) {
    current = source;
  }

  public List<LicenseSource> getEntries() {
    return List.copyOf(entries);
  }

  @Override
  public LicenseSource getLicense() {
    return current;
  }
}
