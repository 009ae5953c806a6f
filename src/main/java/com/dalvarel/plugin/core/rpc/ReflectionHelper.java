package com.dalvarel.plugin.core.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-4012558938588924669L, Collection.class, "isEmpty")
    .method(-5378998382659181183L, Map.class, "get", Object.class)
    .method(4367583854133073948L, Collection.class, "iterator")
    .method(4392981570786419401L, Iterator.class, "hasNext")
    .method(4393060216033773223L, Iterator.class, "next")
    .method(4569228058298608537L, Collection.class, "add", Object.class)
    .method(1097810152823757632L, Iterable.class, "forEach", Consumer.class)
    .method(136325199778471902L, Map.class, "put", Object.class, Object.class)
    .method(1975421444234659152L, Map.class, "put", Object.class, Object.class)
    .method(2523656234105205725L, Map.class, "get", Object.class)
    .method(-7341952514599323354L, Set.class, "contains", Object.class)
    .method(-7345388355801964671L, Set.class, "remove", Object.class)
    .method(-7320453473489018469L, Set.class, "isEmpty")
    .method(-7321568730532541861L, Set.class, "iterator")
    .method(-7321641092840143782L, Iterator.class, "hasNext")
    .method(-7321718586499948492L, Iterator.class, "next")
    .method(-2650591790405634046L, Set.class, "add", Object.class)
    .method(-2652187853702173410L, Collections.class, "emptySet");

  private ReflectionHelper() {
  }

  public static Method findMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
