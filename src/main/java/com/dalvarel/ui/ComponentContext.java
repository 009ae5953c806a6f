package com.dalvarel.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** What a licence view's actions find around them, by key: where the view is shown, and what else it registers. */
public final class ComponentContext {
    public static final String APP_CONTEXT = "app context";

    private final Map<Object, Supplier<?>> entries = new ConcurrentHashMap<>();

    public void register(Object key, Supplier<?> supplier, int keyHigh, short keyMid, short keyLow) {
        entries.put(key, supplier);
    }

    public Object get(Object key) {
        Supplier<?> supplier = entries.get(key);
        return supplier == null ? null : supplier.get();
    }
}
