/*
 * Connects every handler to every listener at construction, then forwards each value a listener
 * reports back to all listeners. Each key passed on is rebuilt from an int and two shorts packed
 * into one long and combined with a fixed constant. A flag stops a value raised during forwarding
 * from starting a nested round.
 */
package com.dalvarel.ui;

import com.app.core.license.ui.dialog.EventHandler;
import com.app.core.license.ui.dialog.EventTarget;

import java.util.Iterator;
import java.util.List;

public class EventDispatcher {
    private final List<EventTarget> listeners;
    private final List<EventHandler<?>> handlers;
    private boolean dispatching;

    public EventDispatcher(int method, short codes, short compressed, List ls, List hs) {
        // the three parts form one 48-bit key, which is re-keyed and split again
        long key = ((long) method << 32 | (long) codes << 48 >>> 32 | (long) compressed << 48 >>> 48) ^ 0x35478e6dd3d4L;

        this.dispatching = false;
        this.listeners = ls;
        this.handlers = hs;
        // Registration happens here, so handlers or listeners added to the lists afterwards are
        // not registered, though later listeners still receive forwarded values.
        this.dispatchAll((int) (key >>> 32), (short) (int) (key << 32 >>> 48), (short) (int) (key << 48 >>> 48));
    }

    private void dispatchAll(int method, short codes, short compressed) {
        long key = (long) method << 32 | (long) codes << 48 >>> 32 | (long) compressed << 48 >>> 48;
        long targetKey = key ^ 0x17b7ef28d804L;

        Iterator hiter = this.handlers.iterator();

        while (hiter.hasNext()) {
            // Each handler is registered once with each listener, so n handlers and m listeners
            // give n times m registrations.
            EventHandler<?> h = (EventHandler<?>) hiter.next();
            Iterator iter = this.listeners.iterator();

            while (iter.hasNext()) {
                EventTarget t = (EventTarget) iter.next();

                // The callback captures its own handler h, so a value reported for one
                // registration is forwarded with that handler.
                t.register(h, (obj) -> {
                    long key2 = 0x26c22fdd10b8L ^ 0x48910220ecf0L;
                    this.notifyHandlers(h, (int) (key2 >>> 32), obj, (short) (int) (key2 << 32 >>> 48), (short) (int) (key2 << 48 >>> 48));
                }, targetKey);
            }
        }
    }

    private void notifyHandlers(EventHandler h, int method, Object o, short codes, short compressed) {
        long key = (long) method << 32 | (long) codes << 48 >>> 32 | (long) compressed << 48 >>> 48;
        long targetKey = key ^ 0x2fe94bcb0fecL;

        // ignore values raised while a dispatch is already running
        if (!this.dispatching) {
            this.dispatching = true;

            try {
                Iterator iter = this.listeners.iterator();

                while (iter.hasNext()) {
                    EventTarget t = (EventTarget) iter.next();
                    t.receive(h, o, targetKey);
                }

            } finally {
                // Cleared in finally so an exception from a listener's receive does not leave the
                // flag set, which would block every later value.
                this.dispatching = false;
            }

        }
    }
}
