package com.dalvarel.plugin.core;

import com.dalvarel.account.model.LicenseInfo;

/** A plug-in in the plug-in list, with its licence if it has one. */
public record ProductEntry(LicenseInfo getLicense) {
}
