package com.dalvarel.plugin.core;

import com.dalvarel.account.model.LicenseInfo;

/** A plug-in's licence: active when it holds now. */
public record PluginLicense(LicenseInfo getInfo) {
  public boolean isActive() {
    return getInfo != null && getInfo.isValid() && !getInfo.isExpired();
  }
}
