package com.app.core.license.ui.dialog;

/** The view that offers the product for free use. */
public interface LicenseHandler extends EventTarget {
}
