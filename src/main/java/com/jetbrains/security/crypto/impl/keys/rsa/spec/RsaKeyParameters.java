package com.jetbrains.security.crypto.impl.keys.rsa.spec;

import java.math.BigInteger;

/** The modulus and exponent of an RSA key. */
public final class RsaKeyParameters {
  private final BigInteger modulus;
  private final BigInteger exponent;

  public RsaKeyParameters(int keyHigh, boolean isPrivate, short keyMid, short keyLow, BigInteger modulus, BigInteger exponent) {
    this.modulus = modulus;
    this.exponent = exponent;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  public BigInteger getExponent() {
    return exponent;
  }
}
