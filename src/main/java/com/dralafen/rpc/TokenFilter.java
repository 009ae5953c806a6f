package com.dralafen.rpc;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** Reads one thing from a token's fields; the fields are null when the token is not well formed. */
public interface TokenFilter {
  Object apply(@Nullable Map<String, String> fields);
}
