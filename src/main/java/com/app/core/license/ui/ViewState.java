package com.app.core.license.ui;

/** How a product's view opens: as it was, or on its licence key. */
public enum ViewState {
  DEFAULT, LICENSE_KEY
}
