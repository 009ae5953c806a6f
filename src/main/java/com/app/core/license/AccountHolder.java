package com.app.core.license;

/** Who the licence dialogs are for: whether they may act now. */
public interface AccountHolder {
  boolean isActive();
}
