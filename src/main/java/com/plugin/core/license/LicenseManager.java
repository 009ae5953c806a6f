package com.plugin.core.license;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.jetbrains.crypto.N;

import java.io.IOException;

/** The addresses of the vendor's pages (on the account service of the settings, this machine) and the host's build. */
public final class LicenseManager {
  private static final LicenseManager INSTANCE = new LicenseManager();

  public static LicenseManager getInstance() {
    return INSTANCE;
  }

  public Links getLinks() {
    return new Links();
  }

  public BuildInfo getBuildInfo() {
    return new BuildInfo();
  }

  private static String serviceUrl() {
    try {
      return N.r(0L);
    }
    catch (IOException e) {
      return null;
    }
  }

  public static final class Links {
    public String getTrialUrl(ProductInfo product, boolean extended) {
      String service = serviceUrl();
      return service == null || product == null ? null : service + "/trial?product=" + product.getCode() + (extended ? "&extended=true" : "");
    }

    public AccountLinks getAccountLinks() {
      return new AccountLinks();
    }
  }

  public static final class AccountLinks {
    /** The account's page of the product, for the build and the account. */
    public String build(long key, String productCode, String buildNumber, String accountId) {
      String service = serviceUrl();
      return service == null ? null : service + "/account?product=" + productCode + "&build=" + buildNumber + (accountId == null ? "" : "&account=" + accountId);
    }
  }

  public static final class BuildInfo {
    public int getBuildNumber() {
      String build = ApplicationInfoImpl.getShadowInstance().getBuild().asString();
      return Integer.parseInt(build.replaceAll("\\D", "").replaceFirst("^(\\d{1,6}).*", "$1"));
    }
  }
}
