package com.dalvarel.plugin.core.internal;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-2305821428112059811L, Arrays.class, "asList", Object[].class)
    .method(-2274974400257742636L, Consumer.class, "accept", Object.class)
    .method(-2303035365190549265L, CompletableFuture.class, "thenAcceptAsync", Consumer.class, Executor.class)
    .method(-4488945549410589964L, List.class, "iterator")
    .method(-4485824817091174527L, Iterator.class, "hasNext")
    .method(-4485744024024384529L, Iterator.class, "next")
    .method(-4487141675440070784L, Map.class, "put", Object.class, Object.class)
    .method(3660208243358654995L, Map.class, "get", Object.class);

  private ReflectionHelper() {
  }

  public static Method resolve(long id, long key) {
    return INDEX.method(id);
  }

  /** The arguments of a call; an array of another type handed in alone is one argument. */
  public static Object[] args(Object... args) {
    return args.getClass() == Object[].class ? args : new Object[]{args};
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
