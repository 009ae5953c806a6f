package com.app.core.license.rpc;

import com.app.core.license.ui.dialog.ConnectionState;
import com.beldarex.banner.EventBus;
import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(6976061577854102224L, EventBus.class, "attach", ConnectionState.class);

  private ReflectionHelper() {
  }

  public static Method lookup(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] arguments(Object... args) {
    return args;
  }
}
