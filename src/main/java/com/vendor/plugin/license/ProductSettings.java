package com.vendor.plugin.license;

/** A product that takes licences: its code and the address of its page. */
public record ProductSettings(String code, String getUrl) {
}
