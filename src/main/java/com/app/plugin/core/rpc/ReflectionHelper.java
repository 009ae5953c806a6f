package com.app.plugin.core.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.concurrent.Future;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(1796659479157686892L, Future.class, "isDone")
    .method(1796871039574584655L, Future.class, "cancel", boolean.class)
    .method(-7452203510655237609L, Future.class, "isDone")
    .method(-7452132928228283084L, Future.class, "cancel", boolean.class);

  private ReflectionHelper() {
  }

  public static Method findMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] booleanArgs(boolean value) {
    return new Object[]{value};
  }
}
