package com.dalvarel.ui;

/**
 * Activates the edition bought in an app store. The store is not rebuilt and its stand-in answers "not paid", so
 * nothing is activated: the licences are only updated.
 */
class AssetStoreException extends StudentActivator {

    @Override
    void activate(CacheListener listener, long key) {
        listener.scheduleUpdate(false);
    }
}
