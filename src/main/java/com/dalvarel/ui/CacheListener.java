package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.dalvarel.LicenseState;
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

    default AppInfo getProduct() {
        return getKey();
    }

    default boolean isRegistered(AppInfo info) {
        return hasEntry(info);
    }

    /** The product's licence state, or null when it has no entry. */
    default LicenseState getProject(AppInfo info) {
        EntryStatus status = getEntry(info);
        return status == null ? null : new LicenseState(status, hasEntry(info));
    }

    default String getProductName(AppInfo info) {
        return getTitle(info);
    }
}
