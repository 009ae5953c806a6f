package com.jetbrains.p.p;

/** What a certificate in a licence-server answer may be used for. */
public enum q {
  /** Signing the answers of a floating licence server. */
  r_2
}
