package com.dralafen.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;
import com.jetbrains.crypto.Iterables;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

final class ReflectiveCalls {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(-3491887235405980558L, List.class, "copyOf", Collection.class)
    .method(5140439273950467945L, Collection.class, "iterator")
    .method(5126361226155038996L, Iterables.class, "transform", Iterator.class, Function.class);

  private ReflectiveCalls() {
  }

  static Method method(long id, long key) {
    return INDEX.method(id);
  }

  static Object[] args(Object... args) {
    return args;
  }

  static Object[] noArgs() {
    return new Object[0];
  }
}
