package com.common.runtime.reflect.lookup;

import com.jetbrains.crypto.EntryParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-3862881594428082652L, BigInteger.class, "bitLength")
    .method(-1040557514665654115L, BigInteger.class, "compareTo", BigInteger.class)
    .method(-1040735665149811101L, BigInteger.class, "modPow", BigInteger.class, BigInteger.class)
    .method(-4683423258949517593L, BigInteger.class, "mod", BigInteger.class)
    .method(-4682328049936978699L, BigInteger.class, "divide", BigInteger.class)
    .method(4490670491229751730L, BigInteger.class, "intValue")
    .field(-5672599615163620618L, EntryParser.class, "rootPublicKey");

  private ReflectionHelper() {
  }

  public static Method findMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Field findField(long id, long key) {
    return INDEX.field(id);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
