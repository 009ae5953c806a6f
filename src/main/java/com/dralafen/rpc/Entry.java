package com.dralafen.rpc;

import com.app.account.license.LicenseInfo;
import com.app.core.model.AppInfo;
import com.app.core.model.Handler;

import java.util.Collection;
import java.util.List;

/** A product in the page cache: its handlers, and the licence of the handler attached to it. */
public final class Entry implements StateHolder {
  private final AppInfo info;
  private final List<Handler<?>> handlers;
  private final LicenseInfo unlicensed;
  private volatile Handler<?> attached;

  public Entry(AppInfo info, LicenseInfo unlicensed, List<Handler<?>> handlers) {
    this.info = info;
    this.unlicensed = unlicensed;
    this.handlers = List.copyOf(handlers);
  }

  public AppInfo getInfo() {
    return info;
  }

  @Override
  public Collection<Handler<?>> getHandlers() {
    return handlers;
  }

  /** Whether a handler is attached. */
  public boolean getState() {
    return attached != null;
  }

  /** The attached handler's licence, or the one the product has without it. */
  public LicenseInfo getLicense() {
    Handler<?> handler = attached;
    LicenseInfo license = handler == null ? null : handler.getLicense();
    return license != null ? license : unlicensed;
  }

  public boolean isEnabled() {
    return getLicense().isValid();
  }

  public void setAttached(Handler<?> handler, boolean attach) {
    if (attach) {
      attached = handler;
    }
    else if (attached == handler) {
      attached = null;
    }
  }
}
