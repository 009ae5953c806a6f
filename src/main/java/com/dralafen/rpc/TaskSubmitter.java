package com.dralafen.rpc;

import com.app.plugin.core.rpc.LicenseInfo;

import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.Nullable;

/** Starts an online task for a text (a token, a key, an address) and answers later. */
public interface TaskSubmitter<T> {
  @Nullable
  String getDescription();

  boolean isReady();

  CompletableFuture<LicenseInfo<T>> submit(String text) throws TaskException;
}
