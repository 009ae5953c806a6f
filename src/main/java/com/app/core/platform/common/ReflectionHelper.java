package com.app.core.platform.common;

import com.common.runtime.reflect.lookup.MemberIndex;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ModalityState;
import com.jetbrains.crypto.B;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-316412234002444836L, Set.class, "of", Object.class)
    .method(-7738687020015090523L, Collection.class, "iterator")
    .method(-7738742063875798364L, Iterator.class, "hasNext")
    .method(-7738804207924760886L, Iterator.class, "next")
    .method(6445875120576739892L, Collection.class, "iterator")
    .method(6448996971828512577L, Iterator.class, "hasNext")
    .method(6448935969973297967L, Iterator.class, "next")
    .method(6417435820068043901L, Collection.class, "add", Object.class)
    .method(6416536306057760619L, Collections.class, "emptyList")
    .method(8524105577394601707L, Application.class, "invokeLater", Runnable.class, ModalityState.class)
    .method(8298975558664708884L, Collection.class, "iterator")
    .method(8298793245249875221L, Iterator.class, "hasNext")
    .method(8298856445526428027L, Iterator.class, "next")
    .method(3165758332111455982L, Objects.class, "equals", Object.class, Object.class)
    .method(5824661548913161295L, Function.class, "apply", Object.class)
    .method(348937696479293726L, Predicate.class, "test", Object.class)
    .method(4275290310044822326L, Executor.class, "execute", Runnable.class)
    .method(4261290173832240835L, ScheduledExecutorService.class, "schedule", Runnable.class, long.class, TimeUnit.class)
    .method(6982346465013018807L, B.class, "set", Object.class)
    .method(-4948558515556872604L, B.class, "get");

  private ReflectionHelper() {
  }

  public static Method resolveMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] packArgs(Object... args) {
    return args;
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }
}
