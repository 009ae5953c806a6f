package com.app.core.license.reflect;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(5182694413828674752L, Optional.class, "ofNullable", Object.class)
    .method(5182930785930200724L, Optional.class, "map", Function.class)
    .method(5177615517466595044L, Optional.class, "orElse", Object.class)
    .method(-4014419106754919850L, Objects.class, "requireNonNull", Object.class);

  private ReflectionHelper() {
  }

  public static Method findMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] argsOf(Object... args) {
    return packArgs(args);
  }

  /** The arguments of a call; a lone null is one null argument. */
  public static Object[] packArgs(Object... args) {
    return args == null ? new Object[]{null} : args;
  }
}
