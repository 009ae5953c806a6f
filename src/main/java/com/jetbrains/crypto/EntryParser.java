package com.jetbrains.crypto;

import com.jetbrains.security.crypto.impl.keys.rsa.spec.RsaKeyParameters;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;

/**
 * Reads licence keys. The trust data is the licence root certificate that ships with the plug-in (root.crt; its
 * private key is not kept anywhere) and an empty revocation list.
 */
public abstract class EntryParser {
  public static final KeyEntry<byte[], byte[]> defaultType = new KeyEntry<>(readRootCertificate(), new byte[0]);
  static final PublicKey rootPublicKey = readPublicKey(defaultType.certificateData);

  // DER prefixes of the DigestInfo that an RSA PKCS#1 v1.5 signature holds, by signature algorithm
  private static final Map<String, KeyEntry<String, byte[]>> DIGESTS = Map.of(
    "SHA1withRSA", new KeyEntry<>("SHA-1", HexFormat.of().parseHex("3021300906052b0e03021a05000414")),
    "SHA256withRSA", new KeyEntry<>("SHA-256", HexFormat.of().parseHex("3031300d060960864801650304020105000420")),
    "SHA384withRSA", new KeyEntry<>("SHA-384", HexFormat.of().parseHex("3041300d060960864801650304020205000430")),
    "SHA512withRSA", new KeyEntry<>("SHA-512", HexFormat.of().parseHex("3051300d060960864801650304020305000440")));

  public KeyEntry parseEntry(String token, String ignored, long key) throws CryptoException {
    throw new CryptoException(getClass().getSimpleName() + " reads no licence tokens");
  }

  public KeyEntry loadKeyPair(String privateKey, String privateKeyType, long key) throws CryptoException {
    throw new CryptoException(getClass().getSimpleName() + " reads no key pairs");
  }

  /** Reads an RSA private key in PKCS#8 PEM form. */
  static PrivateKey parse(String pem, int keyHigh, short keyMid, short keyLow) throws GeneralSecurityException {
    String body = pem.replaceAll("-----(BEGIN|END) PRIVATE KEY-----", "").replaceAll("\\s", "");
    try {
      return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body)));
    }
    catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Not a PEM private key", e);
    }
  }

  /** The digest algorithm and DigestInfo prefix of an RSA signature algorithm, or null for any other. */
  public static KeyEntry lookup(long key, String algorithm) {
    return DIGESTS.get(algorithm);
  }

  /** Checks an RSA PKCS#1 v1.5 signature of data with the public key parameters. */
  public static boolean verify(long key, KeyEntry digest, RsaKeyParameters keyParameters, byte[] data, byte[] signature)
    throws GeneralSecurityException {
    BigInteger modulus = keyParameters.getModulus();
    int length = (modulus.bitLength() + 7) / 8;
    BigInteger value = new BigInteger(1, signature);
    if (signature.length != length || value.compareTo(modulus) >= 0) {
      return false;
    }
    byte[] hash = MessageDigest.getInstance((String) digest.certificateData).digest(data);
    byte[] prefix = (byte[]) digest.crlData;
    byte[] expected = new byte[length];
    int padEnd = length - prefix.length - hash.length - 1;
    expected[1] = 1;
    Arrays.fill(expected, 2, padEnd, (byte) 0xff);
    System.arraycopy(prefix, 0, expected, padEnd + 1, prefix.length);
    System.arraycopy(hash, 0, expected, length - hash.length, hash.length);
    byte[] decoded = value.modPow(keyParameters.getExponent(), modulus).toByteArray();
    byte[] actual = new byte[length];
    int copied = Math.min(decoded.length, length);
    System.arraycopy(decoded, decoded.length - copied, actual, length - copied, copied);
    return MessageDigest.isEqual(expected, actual);
  }

  private static byte[] readRootCertificate() {
    try (InputStream in = EntryParser.class.getResourceAsStream("root.crt")) {
      return in.readAllBytes();
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static PublicKey readPublicKey(byte[] certificate) {
    try {
      return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey();
    }
    catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
