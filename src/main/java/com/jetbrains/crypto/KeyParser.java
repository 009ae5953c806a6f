package com.jetbrains.crypto;

import com.jetbrains.certs.ChainVerifierFactory;

import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;

class KeyParser extends EntryParser {
  private static final String errorMessage;

  @Override
  public KeyEntry parseEntry(String token, String ignored, long key) throws CryptoException {
    long shiftedKey = key ^ 0x22fa19897ee1L;
    int keyHigh = (int)(shiftedKey >>> 32);
    int keyMid = (int)(shiftedKey << 32 >>> 48);
    int keyLow = (int)(shiftedKey << 48 >>> 48);
    long verifyKey = key ^ 0x1835dfced8eL;
    long publicKeyKey = key ^ 0x7bdec5c72d7eL;
    String marker = CryptoException.marker();

    try {
      String[] parts = token.split("-");
      if (marker != null && parts.length < 3) {
        throw new CryptoException(errorMessage);
      }

      String name = parts[0];
      String payload = parts[1];
      byte[] certificate = ByteCodec.decode(parts[2].getBytes(StandardCharsets.UTF_8));
      Collection chain = new ArrayList<>();
      int index = 3;
      while (index < parts.length) {
        chain.add(ByteCodec.decode(parts[index].getBytes(StandardCharsets.UTF_8)));
        ++index;
        if (marker == null) {
          break;
        }
      }

      return new KeyEntry<>(ByteCodec.decode(payload.getBytes(StandardCharsets.UTF_8)),
          new NamedPublicKey(name,
              ((X509Certificate) CertificateWrapper.unwrap((CertificateWrapper) ChainVerifierFactory.create(keyHigh, EntryParser.defaultType, (short) keyMid, (short) keyLow)
                  .verifyChain(certificate, chain, verifyKey, true))).getPublicKey(), publicKeyKey));
    } catch (CryptoException e) {
      throw e;
    } catch (Throwable e) {
      throw new CryptoException(e.getMessage());
    }
  }

  static {
    // Unmasks the stored characters in place
    char[] chars = "\037kD@\017b:7n\010J\011s2<iM\006\013u.".toCharArray();
    int index = 0;

    do {
      chars[index] = (char)(chars[index] ^ 41 ^ (index % 7 != 0 ? (index % 7 != 1 ? (index % 7 != 2 ? (index % 7 != 3 ? (index % 7 != 4 ? (index % 7 != 5 ? 126 : 57) : 73) : 15) : 1) : 35) : 123));
      ++index;
    } while (index < chars.length);

    errorMessage = (new String(chars)).intern();
  }
}
