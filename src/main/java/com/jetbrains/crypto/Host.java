package com.jetbrains.crypto;

import javax.net.ssl.X509TrustManager;

public interface Host {
  default X509TrustManager getTrustManager() {
    return null;
  }

  String getHostname();

  String getPassword();
}
