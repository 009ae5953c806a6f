package com.dalvarel.client.core.action;

import com.dalvarel.client.core.LicenseSource;
import com.dalvarel.client.core.registry.LicenseEntry;
import com.dalvarel.client.core.registry.LicenseReader;

import java.util.Collection;

/** The stored licences, read once. */
public final class CachedLicenseSource implements LicenseSource {
  private final LicenseReader reader;
  private volatile Collection<LicenseEntry> licenses;

  public CachedLicenseSource(LicenseReader reader) {
    this.reader = reader;
  }

  @Override
  public Collection<LicenseEntry> getLicenses() {
    Collection<LicenseEntry> read = licenses;
    if (read == null) {
      licenses = read = reader.read();
    }
    return read;
  }
}
