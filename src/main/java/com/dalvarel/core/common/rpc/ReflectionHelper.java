package com.dalvarel.core.common.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Date;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(6990654165673672022L, Date.class, "before", Date.class);

  private ReflectionHelper() {
  }

  public static Method methodFor(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] argumentsFor(Object... args) {
    return args;
  }
}
