package com.app.core.license;

import com.app.common.model.Item;

/** A licence of a product that the dialogs list. */
public interface LicenseEntry {
  Item getItem();
}
