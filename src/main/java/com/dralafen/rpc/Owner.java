package com.dralafen.rpc;

import com.app.account.license.LicenseInfo;
import com.app.core.model.AppInfo;
import com.app.core.model.Event;
import com.app.core.model.Handler;
import com.dalvarel.ui.CacheListener;
import com.dalvarel.ui.LicenseKind;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Owns the licences of the products: their entries, the lock that updates take, and the listeners told of each change.
 * Its static switches tell which way the licence checks read their flags.
 */
public class Owner {
  final List<Entry> sources = new CopyOnWriteArrayList<>();
  private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();
  private final Lock lock = new Lock();

  public Owner(Collection<Entry> entries) {
    sources.addAll(entries);
  }

  static boolean enabled() {
    return true;
  }

  static boolean inverted() {
    return false;
  }

  static boolean flag() {
    return false;
  }

  static boolean verify() {
    return true;
  }

  /** The page cache of these licences, keyed by the product. */
  public CacheListener createCache(AppInfo key, LicenseKind scope, Event update, String name) {
    return new PageCache(this, key, scope, update, name);
  }

  public void addListener(Consumer<Event> listener) {
    listeners.add(listener);
  }

  /** A handler may be attached to the entry that lists it. */
  Outcome evaluate(Entry entry, Handler<?> handler, Object context) {
    return new Outcome(entry.getHandlers().contains(handler));
  }

  /** The licences of the entries, only those with a handler attached if attachedOnly, that the filter takes. */
  Collection<LicenseInfo> collect(boolean attachedOnly, Predicate<LicenseInfo> filter) {
    Set<LicenseInfo> licenses = new LinkedHashSet<>();
    for (Entry entry : sources) {
      if ((!attachedOnly || entry.getState()) && (filter == null || filter.test(entry.getLicense()))) {
        licenses.add(entry.getLicense());
      }
    }
    return licenses;
  }

  /** The licences among these that no longer hold. */
  Set<LicenseInfo> filterEntries(Collection<LicenseInfo> licenses) {
    Set<LicenseInfo> invalid = new LinkedHashSet<>();
    for (LicenseInfo license : licenses) {
      if (!license.isValid()) {
        invalid.add(license);
      }
    }
    return invalid;
  }

  /** Detaches the handlers whose licences no longer hold. */
  void clearHandles() {
    for (Entry entry : sources) {
      for (Handler<?> handler : entry.getHandlers()) {
        if (handler.getLicense() == null || !handler.getLicense().isValid()) {
          entry.setAttached(handler, false);
        }
      }
    }
  }

  Lock lock() {
    return lock;
  }

  /** Detaches every handler and ends the update. */
  void resetState() {
    for (Entry entry : sources) {
      entry.getHandlers().forEach(handler -> entry.setAttached(handler, false));
    }
    release(new Event("reset"));
  }

  /** Ends an update and tells the listeners. */
  void release(Event event) {
    lock.permits.release();
    listeners.forEach(listener -> listener.accept(event));
  }

  /** The lock that an update takes, so that one update runs at a time. */
  static final class Lock {
    private final Semaphore permits = new Semaphore(1);

    void acquire() {
      permits.acquireUninterruptibly();
    }
  }

  void publish() {
    Event event = new Event("changed");
    listeners.forEach(listener -> listener.accept(event));
  }
}
