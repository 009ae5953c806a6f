package com.app.core.license.rpc;

import com.app.core.license.ui.dialog.ConnectionState;
import com.beldarex.banner.EventBus;
import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(6976061577854102224L, EventBus.class, "attach", ConnectionState.class)
    .method(-205882526498174197L, Collections.class, "emptySet")
    .method(-7590582219151204217L, Collections.class, "emptySet")
    .method(-201666943559242209L, Optional.class, "ofNullable", Object.class)
    .method(-202008936015922101L, Optional.class, "map", Function.class)
    .method(-214558673144695749L, Optional.class, "orElse", Object.class)
    .method(-150553030239693044L, List.class, "of", Object.class, Object.class, Object.class, Object.class)
    .method(8184063762380482227L, Set.class, "isEmpty")
    .method(3601646538638730971L, Set.class, "isEmpty")
    .method(8060156524612588490L, Set.class, "add", Object.class)
    .method(8060189484487902740L, Set.class, "remove", Object.class);

  private ReflectionHelper() {
  }

  public static Method lookup(long id, long key) {
    return INDEX.method(id);
  }

  public static Method resolve(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] arguments(Object... args) {
    return args;
  }

  public static Object[] args(Object... args) {
    return args == null ? new Object[]{null} : args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
