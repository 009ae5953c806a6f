package com.dalvarel.ui;

import com.dralafen.rpc.ProductLicense;

import java.util.function.Predicate;

/** Keeps the licences that hold now. */
public final class FilteringIterator implements Predicate<ProductLicense> {

    @Override
    public boolean test(ProductLicense license) {
        return license.isValidNow();
    }
}
