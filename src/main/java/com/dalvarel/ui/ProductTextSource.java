package com.dalvarel.ui;

import com.dalvarel.account.info.LicenseInfo;
import com.dalvarel.core.common.AppInfo;
import com.dralafen.rpc.ProductLicense;

/** The texts of a product's licences: its name, and the licences that are for it. */
public final class ProductTextSource implements LicenseTextSource {
    private final AppInfo product;

    public ProductTextSource(AppInfo product) {
        this.product = product;
    }

    @Override
    public String getLabel(AppInfo app) {
        return app.getName();
    }

    @Override
    public String describe(long key, AppInfo app) {
        return app.getName() + " (" + app.getCode() + ")";
    }

    @Override
    public boolean accepts(LicenseInfo license) {
        return !(license instanceof ProductLicense) || product.getCode().equals(((ProductLicense) license).getCode());
    }
}
