package com.jetbrains.crypto;

import com.dralafen.account.core.flow.FlowException;
import com.dralafen.rpc.ReflectionHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class ModularCipher {
  private static final byte[] emptyBytes;
  private static final String charsetName;
  private final BigInteger modulus;
  private final BigInteger exponent;
  private final int chunkSize;
  private BigInteger base;
  private int blockLength;

  public ModularCipher(int keyHigh, short keyMid, BigInteger modulus, short keyLow, BigInteger exponent) {
    this(modulus, exponent, (int)((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x3f590a5be6fdL) >>> 32), (short)((int)((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x3f590a5be6fdL) << 32 >>> 48)), (short)((int)((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x3f590a5be6fdL) << 48 >>> 48)), 16);
  }

  protected ModularCipher(BigInteger modulus, BigInteger exponent, int keyHigh, short keyMid, short keyLow, int radix) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      String marker = CryptoException.marker();
      this.exponent = exponent;
      this.modulus = modulus;
      int bitLength = (Integer) invoke(ReflectionHelper.method(-8251379263519231683L, key), exponent, ReflectionHelper.noArgs());
      this.chunkSize = bitLength / 8 - 1;
      int blockLength = (int)Math.ceil((double)bitLength / Math.log((double)radix) * Math.log(2.0D));

      try {
        if (marker == null) {
          return;
        }

        // Round the block length up to a multiple of 5
        if (blockLength % 5 != 0) {
          blockLength = (blockLength / 5 + 1) * 5;
        }
      } catch (FlowException e) {
        throw propagate(e);
      }

      this.blockLength = blockLength;
      this.base = new BigInteger(Integer.toString(radix));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public String decrypt(String input, long key) throws LightweightException {
    long cipherKey = key ^ 0x632503a4c7dL;

    try {
      return new String(this.encrypt(cipherKey, input), charsetName);
    } catch (UnsupportedEncodingException e) {
      return "";
    }
  }

  public byte[] encrypt(long key, String input) throws LightweightException {
    try {
      long digitKey = key ^ 0x2788d2a8179cL;
      String marker = CryptoException.marker();

      try {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BigInteger value = (BigInteger) ReflectionHelper.field(-7947471055258955951L, key).get(null);
        int count = 0;
        int index = 0;

        while (index < input.length()) {
          char ch = input.charAt(index);
          Object[] baseArgs = ReflectionHelper.args(this.base);
          Object shifted = invoke(ReflectionHelper.method(-7946619778783316253L, key), value, baseArgs);
          Object[] digitArgs = ReflectionHelper.args(toDigit(digitKey, ch));
          value = (BigInteger) invoke(ReflectionHelper.method(-7946964059921574146L, key), shifted, digitArgs);
          ++count;
          if (marker == null) {
            break;
          }

          // A full block of digits is transformed and written out
          if (count == this.blockLength) {
            Object[] powArgs = ReflectionHelper.args(this.modulus, this.exponent);
            BigInteger block = (BigInteger) invoke(ReflectionHelper.method(-7946917575472773541L, key), value, powArgs);
            Object[] noArgs = ReflectionHelper.noArgs();
            byte[] bytes = (byte[]) invoke(ReflectionHelper.method(-7948372411659925184L, key), block, noArgs);
            stream.write(bytes, Math.max(bytes.length - this.chunkSize, 0), Math.min(bytes.length, this.chunkSize));
            value = (BigInteger) ReflectionHelper.field(-7947471055258955951L, key).get(null);
            count = 0;
          }

          ++index;
        }

        if (count != 0) {
          throw new LightweightException();
        }

        stream.close();
        return stream.toByteArray();
      } catch (IOException e) {
        return emptyBytes;
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Digits: '0'-'9' -> 0-9, 'A'-'Z' -> 10-35, 'a'-'z' -> 36-61, '!'-')' -> 62-70
  private static BigInteger toDigit(long key, char ch) throws LightweightException {
    try {
      String marker = CryptoException.marker();
      if (marker == null) {
        throw new LightweightException();
      }

      int digit;
      if ('0' <= ch && ch <= '9') {
        digit = ch - 48;
      } else if ('A' <= ch && ch <= 'Z') {
        digit = ch - 65 + 10;
      } else if ('a' <= ch && ch <= 'z') {
        digit = ch - 97 + 36;
      } else if ('!' <= ch && ch <= ')') {
        digit = ch - 33 + 62;
      } else {
        throw new LightweightException();
      }

      Object[] digitArgs = ReflectionHelper.args((long) digit);
      return (BigInteger) invoke(ReflectionHelper.method(-8778425251644137749L, key), null, digitArgs);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Calls the method and rethrows what the called method itself threw
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static Exception propagate(Exception e) {
    return e;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Unmasks the stored characters in place
    char[] chars = "9\017\003(;".toCharArray();
    int index = 0;

    do {
      chars[index] = (char)(chars[index] ^ 81 ^ (index % 7 != 0 ? (index % 7 != 1 ? (index % 7 != 2 ? (index % 7 != 3 ? (index % 7 != 4 ? (index % 7 != 5 ? 54 : 16) : 82) : 84) : 20) : 10) : 61));
      ++index;
    } while (index < chars.length);

    charsetName = (new String(chars)).intern();
    emptyBytes = new byte[0];
  }
}
