package com.dalvarel.ui;

import com.vendor.plugin.license.LicenseComponent;
import com.vendor.plugin.license.LicenseEntry;
import com.vendor.plugin.license.ProductSettings;

import java.util.Collection;

/** The licence components of the products, and the licence each product has now. */
public interface LicenseInfo {
    Collection<LicenseComponent<?>> components(ProductSettings settings);

    /** Takes the component's licence as the product's. */
    void register(ProductSettings settings, LicenseComponent<?> component);

    LicenseEntry lookup(ProductSettings settings);
}
