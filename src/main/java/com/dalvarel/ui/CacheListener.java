package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.app.core.model.EntryStatus;
import com.app.core.model.Handler;

import java.util.Collection;

/** A cache of the licences of products, keyed by product. */
public interface CacheListener {
    AppInfo getKey();

    LicenseKind getScope();

    AppInfo findParentKey();

    Collection<AppInfo> getKeys();

    EntryStatus getEntry(AppInfo info);

    boolean hasEntry(AppInfo info);

    Collection<Handler<?>> getItems(AppInfo info);

    String getTitle(AppInfo info);

    EntryStatus attachItem(AppInfo info, Handler handler);

    void refresh(AppInfo info);

    void scheduleUpdate(boolean reset);
}
