package com.app.core.license.util;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(3357128565382932015L, Consumer.class, "accept", Object.class)
    .method(-8582868471971135398L, Consumer.class, "accept", Object.class);

  private ReflectionHelper() {
  }

  public static Method findMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] toArguments(Object... args) {
    return args == null ? new Object[]{null} : args;
  }
}
