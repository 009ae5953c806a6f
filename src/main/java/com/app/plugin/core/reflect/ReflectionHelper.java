package com.app.plugin.core.reflect;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-6980968504705192767L, AtomicInteger.class, "incrementAndGet")
    .method(9027037153117576828L, Set.class, "contains", Object.class);

  private ReflectionHelper() {
  }

  public static Method resolveMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
