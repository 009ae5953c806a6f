package com.dralafen.rpc;

import java.util.Collection;

/** The licences of an account. */
public interface LicenseListSource {
  Collection<? extends LicenseSource> getLicenses();
}
