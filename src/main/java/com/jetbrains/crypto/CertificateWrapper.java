package com.jetbrains.crypto;

import java.security.cert.X509Certificate;

/** A certificate that passed the chain check. */
public final class CertificateWrapper {
  private final X509Certificate certificate;

  private CertificateWrapper(X509Certificate certificate) {
    this.certificate = certificate;
  }

  public static CertificateWrapper fromCertificate(X509Certificate certificate) {
    return new CertificateWrapper(certificate);
  }

  public static Object unwrap(CertificateWrapper wrapper) {
    return wrapper.certificate;
  }
}
