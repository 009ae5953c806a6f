/*
 * Turns a byte array into a digit string using a fixed modulus and exponent. encrypt cuts the
 * input into blockSize-byte blocks, each read as an unsigned BigInteger. encryptBlock rejects a
 * block that fails a reflective check against the modulus, then transforms it with the exponent
 * and modulus. toDigits writes exactly digitCount digits of the result in base radix, making one
 * toDigit call per digit. Every operation on the BigInteger values is resolved through
 * ReflectionHelper and run via invoke, and failures are rethrown unchecked by sneakyThrow.
 */
package com.jetbrains.crypto;

import com.common.runtime.reflect.lookup.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class RsaEncryptor {

  private final BigInteger modulus;
  private final BigInteger exponent;
  private final int blockSize;
  private int digitCount;
  private final BigInteger radix;

  private final static String stringKey;

  // Decodes the obfuscated message string.
  static {
    char[] chars = "\023Vqw[~;\"\032ruB97#\032j|Q0r%R{4[;+qWqpE2'\"".toCharArray();
    int index = 0;
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 83;
          break;
        case 1:
          mask = 56;
          break;
        case 2:
          mask = 28;
          break;
        case 3:
          mask = 22;
          break;
        case 4:
          mask = 50;
          break;
        case 5:
          mask = 92;
          break;
        default:
          mask = 80;
          break;
      }
      chars[index] = (char) (chars[index] ^ (2 ^ mask));
      index++;
    } while (index < chars.length);
    stringKey = new String(chars).intern();
  }

  public RsaEncryptor(BigInteger d, BigInteger e) {
    // The first argument becomes the exponent and the second the modulus, because the protected
    // constructor lists them in the opposite order. The default base is 16.
    this(d, e, 0x7638ebae1b25L ^ 0x4c36433fd1d2L, 16);
  }

  protected RsaEncryptor(BigInteger e, BigInteger d, long key, int base) {
    try {
      this.exponent = e;
      this.modulus = d;
      int mod = (Integer) invoke(ReflectionHelper.findMethod(-3862881594428082652L, key), d, ReflectionHelper.noArgs());
      this.radix = BigInteger.valueOf(base);
      this.blockSize = mod / 8 - 1;
      // digitCount is ceil(mod * ln2 / ln(base)), rounded up to a multiple of 5. For example, mod
      // 1024 and base 10 give 308.25, then 309, then 310, with blockSize 1024/8 - 1 = 127.
      int i = (int) Math.ceil(mod / Math.log(base) * Math.log(2.0));
      this.digitCount = i % 5 == 0 ? i : (i / 5 + 1) * 5;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /** Encodes the given byte array with encryption key */
  public String encrypt(byte[] input, long identityHash) {
    long l = identityHash ^ 0x24866635a9d8L;
    int h = (int) (l >>> 32);
    short m = (short) (l << 32 >>> 48);
    short n = (short) (l << 48 >>> 48);
    StringBuilder builder = new StringBuilder();
    // The leading partial block is right-aligned in a zeroed block and encrypted first. For
    // example, blockSize 127 and 300 input bytes give offset 46, followed by full blocks starting
    // at 46 and 173. Empty input yields an empty string. A blockSize of 0 makes this % throw
    // ArithmeticException.
    int offset = input.length % blockSize;
    if (offset > 0) {
      byte[] block = new byte[this.blockSize];
      System.arraycopy(input, 0, block, this.blockSize - offset, offset);
      encryptBlock(block, h, m, n, builder);
    }
    for (; offset < input.length; offset += this.blockSize) {
      byte[] block = new byte[this.blockSize];
      System.arraycopy(input, offset, block, 0, this.blockSize);
      encryptBlock(block, h, m, n, builder);
    }
    return builder.toString();
  }

  private void encryptBlock(byte[] block, int h, short m, short n, StringBuilder builder) {
    try {
      // Repacks h, m and n into the same long that encrypt derived from identityHash.
      long l = ((long) h << 32 | (long) m << 48 >>> 32 | (long) n << 48 >>> 48);
      long k = l ^ 0x6acb7d204e8eL;
      // Signum 1 reads the block as unsigned, so the leading zero padding leaves its value
      // unchanged.
      BigInteger i = new BigInteger(1, block);
      if ((Integer) invoke(ReflectionHelper.findMethod(-1040557514665654115L, l), i, ReflectionHelper.args(this.modulus)) >= 0)
        throw new IllegalArgumentException(stringKey);
      i = (BigInteger) invoke(ReflectionHelper.findMethod(-1040735665149811101L, l), i,
                              ReflectionHelper.args(this.exponent, this.modulus));
      builder.append(toDigits(k, i));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private CharSequence toDigits(long hash, BigInteger value) {
    try {
      long key = hash ^ 0x51a27e5b8157L;
      StringBuilder builder = new StringBuilder(digitCount);
      BigInteger v = value;
      // The loop always appends exactly digitCount characters, so every block has the same width
      // in the output.
      for (int i = 0; i < digitCount; ++i) {
        builder.append(toDigit(key, (BigInteger) invoke(ReflectionHelper.findMethod(-4683423258949517593L, hash), v,
                                                        ReflectionHelper.args(this.radix))));
        v = (BigInteger) invoke(ReflectionHelper.findMethod(-4682328049936978699L, hash), v, ReflectionHelper.args(this.radix));
      }
      return new CharSequenceWrapper(builder);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static char toDigit(long key, BigInteger value) {
    try {
      int i = (Integer) invoke(ReflectionHelper.findMethod(4490670491229751730L, key), value, ReflectionHelper.noArgs());
      // 0-9 map to '0'-'9', 10-35 to 'A'-'Z', 36-61 to 'a'-'z', and higher values to characters
      // from '!' onward. For example, 11 gives 'B' and 40 gives 'e'.
      if (i < 10) return (char) ('0' + i);
      if (i < 36) return (char) ('A' + i - 10);
      if (i < 62) return (char) ('a' + i - 36);
      return (char) (33 + i - 62);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /** Invokes a reflectively resolved method, rethrowing the cause of a failed invocation. */
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwraps the reflective wrapper so callers see the invoked method's own exception.
      throw e.getTargetException();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast is erased, so a checked exception passes through without a throws clause.
    // The RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
