package com.dralafen.rpc;

/** How far a sign-in got. */
public enum AuthProgress {
  STARTED, WAITING, DONE
}
