/* Stand-in for the IntelliJ platform's licensing facade (host, not served): what the host learns of a confirmed licence. */
package com.intellij.ui;

public final class LicensingFacade {
  public final String licensedTo;
  public final String licenseData;

  public LicensingFacade(String licensedTo, String licenseData) {
    this.licensedTo = licensedTo;
    this.licenseData = licenseData;
  }
}
