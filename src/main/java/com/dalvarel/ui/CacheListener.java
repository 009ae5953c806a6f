package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.app.common.model.Item;
import com.app.core.license.LicenseEntry;
import com.app.core.license.ui.LicenseInfo;
import com.app.core.license.ui.ViewState;
import com.dalvarel.LicenseState;
import com.app.core.model.EntryStatus;
import com.app.core.model.Handler;

import java.util.Collection;

/** A cache of the licences of products, keyed by product; the licence dialogs read it. */
public interface CacheListener extends LicenseInfo {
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

    /** The product's licence as a dialog lists it: its title, and whether it holds. */
    @Override
    default LicenseEntry findEntry(AppInfo app) {
        EntryStatus status = getEntry(app);
        return status == null ? null : () -> new Item(getTitle(app), hasEntry(app) ? "valid" : "not valid");
    }

    @Override
    default String describe(AppInfo app) {
        return app.getName() + ": " + (hasEntry(app) ? "licensed" : "not licensed");
    }

    @Override
    default AppInfo getActiveApp() {
        return getKey();
    }

    /** The product of the cache, when it is one of the dialogs' products. */
    @Override
    default com.app.core.license.AppInfo getInstalled() {
        return getKey() instanceof com.app.core.license.AppInfo app ? app : null;
    }

    @Override
    default com.app.core.license.AppInfo getPreferred() {
        return null;
    }

    @Override
    default ViewState getViewState() {
        return ViewState.DEFAULT;
    }

    @Override
    default boolean hasPendingRequest() {
        return false;
    }

    /** Forgets the licences attached, to read them again. */
    @Override
    default void clear() {
        scheduleUpdate(true);
    }

    default AppInfo getCurrentApp() {
        return getKey();
    }

    /** What to tell about the product's licence while it does not hold. */
    default String getPendingMessage() {
        AppInfo app = getKey();
        return app == null || hasEntry(app) ? null : app.getName() + " has no valid licence";
    }
}
