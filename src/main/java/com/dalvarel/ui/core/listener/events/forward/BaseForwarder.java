package com.dalvarel.ui.core.listener.events.forward;

import com.app.plugin.core.stats.LicenseAction;

/** Hands the events of the licence UI on to a delegate, telling the usage statistics what they stand for. */
public abstract class BaseForwarder<T> {
    protected final T delegate;

    protected BaseForwarder(T delegate) {
        this.delegate = delegate;
    }

    /** The action that a licence event stands for: a new licence was activated. */
    protected LicenseAction transform(long key) {
        return LicenseAction.ActivateNewLicense;
    }
}
