package com.app.core.license.ui.dialog;

import java.security.KeyPair;

/** The key pair a licence view holds, if any. */
public record KeyPairHolder(KeyPair getKeyPair) {
  public boolean isEmpty() {
    return getKeyPair == null;
  }
}
