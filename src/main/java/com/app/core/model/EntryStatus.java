package com.app.core.model;

import com.dalvarel.ui.LicenseKind;

/** What the page cache knows of a product: whether a licence is attached, whether it is listed, and its kind. */
public record EntryStatus(AppInfo info, boolean attached, boolean listed, LicenseKind kind) {
}
