package com.vendor.plugin.license.component;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

public final class MethodTable {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(4769851872399198400L, List.class, "contains", Object.class)
    .method(4757490791110258013L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(-906803678672774095L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(-3804066274278497170L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(3481625735327702794L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(2343625923684782045L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(6112792692549663630L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(-7130565030670994864L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(415843349889280670L, CompletableFuture.class, "failedFuture", Throwable.class)
    .method(5613727123366076107L, Optional.class, "ofNullable", Object.class)
    .method(5613224673481542815L, Optional.class, "map", Function.class)
    .method(5613368518839726116L, Optional.class, "filter", Predicate.class)
    .method(5613257437149135279L, Optional.class, "ifPresent", Consumer.class)
    .method(2029932230862497927L, CompletableFuture.class, "get", long.class, TimeUnit.class)
    .method(-7239120956915675666L, Collections.class, "emptyList")
    .method(-1772533783857226378L, CompletableFuture.class, "complete", Object.class)
    .method(-1785054983138343533L, CompletableFuture.class, "completeExceptionally", Throwable.class)
    .method(-2740580692758247019L, ExecutorService.class, "execute", Runnable.class);

  private MethodTable() {
  }

  public static Method lookup(long id, long key) {
    return INDEX.method(id);
  }

  /** The arguments of a call; a lone null is one null argument. */
  public static Object[] args(Object... args) {
    return args == null ? new Object[]{null} : args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
