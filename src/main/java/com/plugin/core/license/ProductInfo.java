package com.plugin.core.license;

/** A product as the trial dialog knows it: its code, and whether it is registered with the account. */
public record ProductInfo(String getCode, boolean isRegistered) {
}
