package com.plugin.core.license.model;

import com.common.runtime.reflect.lookup.MemberIndex;
import com.intellij.openapi.application.Application;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-6239104751159354569L, Arrays.class, "asList", Object[].class)
    .method(-156963527646553952L, List.class, "add", Object.class)
    .method(-3253265740939213635L, Collections.class, "emptyList")
    .method(1747081139070652551L, Consumer.class, "accept", Object.class)
    .method(-4922162489451682817L, Collection.class, "stream")
    .method(-4922120124774291891L, Stream.class, "filter", Predicate.class)
    .method(-4921716958379524012L, Stream.class, "map", Function.class)
    .method(-4929759471467446015L, Stream.class, "findFirst")
    .method(-4930097522374249814L, Optional.class, "orElse", Object.class)
    .method(-6318291572991070177L, Collection.class, "stream")
    .method(-6318266800350300755L, Stream.class, "filter", Predicate.class)
    .method(-6317828440850771020L, Stream.class, "map", Function.class)
    .method(-6307882952308043039L, Stream.class, "findFirst")
    .method(-6308177013213077174L, Optional.class, "orElse", Object.class)
    .method(2244505545251244815L, Callable.class, "call")
    .method(1897914806854570735L, Consumer.class, "accept", Object.class)
    .method(-3431864455393928986L, Consumer.class, "accept", Object.class)
    .method(7136297784318213153L, Application.class, "executeOnPooledThread", Runnable.class);

  private ReflectionHelper() {
  }

  public static Method resolveMethod(long id, long key) {
    return INDEX.method(id);
  }

  /** The arguments of a call; a lone null, or an array of another type handed in alone, is one argument. */
  public static Object[] packArgs(Object... args) {
    return args == null ? new Object[]{null} : args.getClass() == Object[].class ? args : new Object[]{args};
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
