package com.beldarex.banner;

import com.app.core.license.ui.dialog.ConnectionState;
import com.app.core.license.ui.dialog.EventData;
import com.app.core.license.ui.dialog.Property;

import java.util.concurrent.CompletableFuture;

/** Hands what the licence-server panel asks for to the connection it shows. */
public final class EventBus {
    private static volatile ConnectionState state;

    private EventBus() {
    }

    public static void attach(ConnectionState connection) {
        state = connection;
    }

    static CompletableFuture<Void> submit(long key) {
        ConnectionState connection = state;
        return connection == null ? CompletableFuture.completedFuture(null) : connection.connect();
    }

    static void update(Property<?> property, EventData data, long key) {
        ConnectionState connection = state;
        if (connection != null) {
            connection.put(property, data, key);
        }
    }

    static void cancel(long key) {
        ConnectionState connection = state;
        if (connection != null) {
            connection.cancel();
        }
    }
}
