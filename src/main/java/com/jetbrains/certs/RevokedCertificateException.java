package com.jetbrains.certs;

public class RevokedCertificateException extends ChainValidationException {
  public RevokedCertificateException(CertificateChainVerifier verifier, String message) {
    super(verifier, message);
  }
}
