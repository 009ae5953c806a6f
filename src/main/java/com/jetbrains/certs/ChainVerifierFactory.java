package com.jetbrains.certs;

import com.jetbrains.crypto.KeyEntry;

public final class ChainVerifierFactory {
  private ChainVerifierFactory() {
  }

  /** A verifier that trusts the root certificate and revocation list of the given trust data. */
  public static CertificateChainVerifier create(int keyHigh, KeyEntry trustData, short keyMid, short keyLow) {
    return new CertificateChainVerifier(trustData);
  }
}
