package com.dralafen.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-8251379263519231683L, BigInteger.class, "bitLength")
    .field(-7947471055258955951L, BigInteger.class, "ZERO")
    .method(-7946619778783316253L, BigInteger.class, "multiply", BigInteger.class)
    .method(-7946964059921574146L, BigInteger.class, "add", BigInteger.class)
    .method(-7946917575472773541L, BigInteger.class, "modPow", BigInteger.class, BigInteger.class)
    .method(-7948372411659925184L, BigInteger.class, "toByteArray")
    .method(-8778425251644137749L, BigInteger.class, "valueOf", long.class);

  private ReflectionHelper() {
  }

  public static Method method(long id, long key) {
    return INDEX.method(id);
  }

  public static Field field(long id, long key) {
    return INDEX.field(id);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
