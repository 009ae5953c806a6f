package com.dalvarel.client.core;

import com.dalvarel.client.core.registry.LicenseEntry;

import java.util.Collection;

/** Where the stored licences come from. */
public interface LicenseSource {
  Collection<LicenseEntry> getLicenses();
}
