package com.dalvarel.client.core.registry;

import com.dalvarel.common.data.LicenseData;
import com.dralafen.rpc.AuthToken;
import com.dralafen.rpc.NullFilter;
import com.dralafen.rpc.license.LicenseException;

import java.io.File;

import org.jetbrains.annotations.Nullable;

/**
 * A stored licence checked: it counts only as a signed licence token ("L") that holds now and is used within its terms.
 */
public final class StoredLicense {
  @Nullable
  private final LicenseData data;
  private final String reason;

  public StoredLicense(LicenseEntry entry, long key, String licenseKey, File cacheFile) {
    LicenseData data = null;
    String reason;
    try {
      AuthToken token = new AuthToken(entry.token(), entry.licensee(), entry.issued(), entry.expires());
      if (!String.valueOf(token.getData().verify(new NullFilter())).startsWith("L")) {
        reason = "not a licence token";
      }
      else if (!token.isValidNow()) {
        reason = "not valid now";
      }
      else if (!token.isCompliant()) {
        reason = "not compliant";
      }
      else {
        reason = null;
        data = new LicenseData(entry.licensee(), token.getDescription());
      }
    }
    catch (LicenseException | RuntimeException e) {
      reason = "refused";
    }
    this.data = data;
    this.reason = reason;
  }

  /** The licence, when it counts. */
  @Nullable
  public LicenseData getData() {
    return data;
  }

  /** Why it does not count. */
  public String getReason() {
    return reason;
  }
}
