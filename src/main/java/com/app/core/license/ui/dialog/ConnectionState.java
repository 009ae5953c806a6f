package com.app.core.license.ui.dialog;

import com.intellij.openapi.util.Pair;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** The connection to a licence server: its address, tried, applied or asked for. */
public interface ConnectionState extends EventTarget {
  Property<ChangeEvent> SERVER_ADDRESS = new Property<>("server address");
  Property<Object> STATUS = ConnectionEventType.STATUS;
  Property<ChangeEvent2> SUBSCRIPTION_STATE = new Property<>("subscription state");

  /** Tries the address against the licence server. */
  void testConnection();

  /** Asks the licence server at the address for a connection; done when it answered. */
  CompletableFuture<Void> connect();

  /** Takes up the licence that the account's subscription gives. */
  void activate(long key);

  /** Stops waiting for the licence server. */
  void cancel();

  /** Takes the address as the licence server of the setting. */
  void apply(int keyHigh, short keyMid, short keyLow);

  default void addPairListener(Property<?> first, Property<?> second, Consumer<Pair> listener, long key) {
    subscribe(first, second, listener, key);
  }
}
