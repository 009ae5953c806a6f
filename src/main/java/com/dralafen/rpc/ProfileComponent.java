package com.dralafen.rpc;

import com.jetbrains.crypto.LicenseApi;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.plugin.core.license.LicenseProvider;
import com.vendor.common.model.License;
import com.vendor.plugin.license.LicenseComponent;
import com.vendor.plugin.license.LicenseKey;
import com.vendor.plugin.license.LicenseValidationException;
import com.vendor.plugin.license.WaitException;
import com.vendor.plugin.license.component.LicenseRequest;

import java.io.IOException;

/**
 * The licence key of the user's profile: a key is checked for its form ({@code name-payload-certificate...}) before it
 * is sent to the licence server, which validates it.
 */
public final class ProfileComponent implements LicenseComponent<License>, LicenseProvider {
  private final String productCode;
  private volatile License license;
  private volatile String key;
  private volatile String edition = "trial";

  public ProfileComponent(String productCode) {
    this.productCode = productCode;
  }

  public LicenseRequest createRequest() {
    return new LicenseRequest(null);
  }

  /** Validates the licence of the profile with the licence server. */
  public void load(LicenseRequest request) throws LicenseValidationException {
    if (key == null) {
      throw new LicenseValidationException("No licence key is entered", false, null);
    }
    answer(() -> LicenseApi.validateKey(productCode, key, 0L, null, 0, null, 0L));
  }

  public void activate(String key) throws LicenseKey, LicenseValidationException {
    if (key.isEmpty()) {
      throw new LicenseKey("The licence key is empty");
    }
    if (key.split("-").length < 3 || key.chars().anyMatch(Character::isWhitespace)) {
      throw new LicenseKey("The licence key is not well formed");
    }
    this.key = key;
    answer(() -> LicenseApi.validateKey(productCode, key, 0L, null, 0, null, 0L));
  }

  private void answer(Request request) throws LicenseValidationException {
    AbstractResponse response;
    try {
      response = request.send();
    }
    catch (Exception e) {
      throw new LicenseValidationException("The licence server was not reached: " + e.getMessage(), false, key);
    }
    if (response.getResponseCode() != ResponseCode.OK) {
      throw new LicenseValidationException(response.getMessage(), false, key);
    }
  }

  /** Forgets the key and its licence. */
  public void clear() throws WaitException {
    key = null;
    license = null;
  }

  /** The edition a trial starts with. */
  public String getDefaultEdition() {
    return "trial";
  }

  public void selectEdition(String edition) {
    this.edition = edition;
  }

  /** What a licence of the selected edition is asked with: the product and the edition. */
  public String getDetails() {
    return productCode + ":" + edition;
  }

  @Override
  public License getLicense() {
    return license;
  }

  public CacheKey getCacheKey() {
    return new CacheKey(productCode.hashCode());
  }

  public record CacheKey(int getId) {
  }

  private interface Request {
    AbstractResponse send() throws IOException, Exception;
  }
}
