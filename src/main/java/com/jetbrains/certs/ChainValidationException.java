package com.jetbrains.certs;

public class ChainValidationException extends Exception {
  public ChainValidationException(CertificateChainVerifier verifier, String message) {
    super(message);
  }
}
