package com.app.account.model;

/** A licence as the notifications know it: whether it asks for the in-product dialog. */
public interface LicenseInfo {
  boolean isEnabled();
}
