package com.dalvarel.ui;

/** Activates the product's edition: its licences are checked again. */
class StudentActivator {

    void activate(CacheListener listener, long key) {
        listener.refresh(listener.getKey());
    }
}
