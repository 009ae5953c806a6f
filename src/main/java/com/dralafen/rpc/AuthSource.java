package com.dralafen.rpc;

/** Who asks the user to sign in: the floating licence server. */
public enum AuthSource {
  FLS
}
