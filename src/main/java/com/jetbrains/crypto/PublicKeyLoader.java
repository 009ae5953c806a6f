/*
 * Produces a KeyEntry that pairs a parsed private-key entry with a named public key. The name is
 * computed once when the class loads. loadKeyPair derives three numbers from its long argument for
 * EntryParser.parse. It also derives a second long, which becomes the third argument of
 * NamedPublicKey, whose key comes from a static field located through ReflectionHelper.
 */
package com.jetbrains.crypto;

import com.common.runtime.reflect.lookup.ReflectionHelper;

import java.security.PublicKey;

class PublicKeyLoader extends EntryParser {
  private final static String keyName;

  // Decodes the obfuscated key name string.
  static {
    char[] chars = "<\006J_<==}\035FU&".toCharArray();
    int index = 0;
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 76;
          break;
        case 1:
          mask = 115;
          break;
        case 2:
          mask = 53;
          break;
        case 3:
          mask = 38;
          break;
        case 4:
          mask = 78;
          break;
        case 5:
          mask = 66;
          break;
        default:
          mask = 68;
          break;
      }
      chars[index] = (char) (chars[index] ^ (28 ^ mask));
      index++;
    } while (index < chars.length);
    keyName = new String(chars).intern();
  }

  @Override
  public KeyEntry loadKeyPair(String privateKey, String privateKeyType, long rsaPrivateKeySize) throws CryptoException {
    // l is split as h = bits 32-63, m = bits 16-31 and n = bits 0-15, the reverse of LicenseApi's
    // packing; a different XOR constant gives sign. Any failure, including the reflective field
    // read, surfaces as a CryptoException.
    long l = rsaPrivateKeySize ^ 0x69f93a047fd4L;
    int h = (int) (l >>> 32);
    short m = (short) (l << 32 >>> 48);
    short n = (short) (l << 48 >>> 48);
    long sign = rsaPrivateKeySize ^ 0x7bdec5c72d7eL;
    try {
      return new KeyEntry<>(EntryParser.parse(privateKey, h, m, n),
                            new NamedPublicKey(keyName, (PublicKey) ReflectionHelper.findField(-5672599615163620618L, rsaPrivateKeySize).get(null), sign));
    }
    catch (Exception tx) {
      throw new CryptoException(tx);
    }
  }
}
