package com.dralafen.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.Base64;
import java.util.Random;
import java.util.function.Function;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-8251379263519231683L, BigInteger.class, "bitLength")
    .field(-7947471055258955951L, BigInteger.class, "ZERO")
    .method(-7946619778783316253L, BigInteger.class, "multiply", BigInteger.class)
    .method(-7946964059921574146L, BigInteger.class, "add", BigInteger.class)
    .method(-7946917575472773541L, BigInteger.class, "modPow", BigInteger.class, BigInteger.class)
    .method(-7948372411659925184L, BigInteger.class, "toByteArray")
    .method(-8778425251644137749L, BigInteger.class, "valueOf", long.class)
    .method(8674513795997958751L, Random.class, "nextBoolean")
    .method(8682715484981295735L, Proxy.class, "newProxyInstance", ClassLoader.class, Class[].class, InvocationHandler.class)
    .method(8673667505717533893L, Function.class, "apply", Object.class)
    .method(8674738075498272824L, Base64.class, "getDecoder")
    .method(8656243481133575649L, Base64.Decoder.class, "decode", byte[].class)
    .method(8674667835634645030L, KeyHolder.class, "verify", int.class, short.class, KeyHolder.class, short.class, byte[].class);

  private ReflectionHelper() {
  }

  public static Method method(long id, long key) {
    return INDEX.method(id);
  }

  public static Method lookupMethod(long id, long key) {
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

  public static Object[] emptyArgs() {
    return new Object[0];
  }
}
