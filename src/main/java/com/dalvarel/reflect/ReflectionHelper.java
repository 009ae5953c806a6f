package com.dalvarel.reflect;

import com.common.runtime.reflect.lookup.MemberIndex;
import com.intellij.openapi.application.Application;

import java.lang.reflect.Method;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(4761057565287444291L, Application.class, "isEAP")
    .method(-5804350667821335458L, Optional.class, "ofNullable", Object.class)
    .method(-5804272573150417398L, Optional.class, "map", Function.class)
    .method(-5790125933632276545L, Optional.class, "orElseGet", Supplier.class);

  private ReflectionHelper() {
  }

  public static Method method(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
