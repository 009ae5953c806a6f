package com.dralafen.rpc;

import com.app.core.model.Handler;

import java.util.Collection;

/** Holds the licence handlers of a product. */
interface StateHolder {
  Collection<Handler<?>> getHandlers();
}
