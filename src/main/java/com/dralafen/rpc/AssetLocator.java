package com.dralafen.rpc;

/** A licence that may be shared by several products. */
public interface AssetLocator {
  boolean isShared();
}
