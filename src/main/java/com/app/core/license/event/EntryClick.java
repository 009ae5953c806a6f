package com.app.core.license.event;

import com.app.core.license.AppInfo;

/** A click on a product's licence entry. */
public record EntryClick(AppInfo app) {
}
