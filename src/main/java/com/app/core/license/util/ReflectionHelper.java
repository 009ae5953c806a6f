package com.app.core.license.util;

import com.app.core.license.ui.dialog.DialogModel;
import com.common.runtime.reflect.lookup.MemberIndex;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(3357128565382932015L, Consumer.class, "accept", Object.class)
    .method(-8582868471971135398L, Consumer.class, "accept", Object.class)
    .method(4612200086561383029L, Optional.class, "orElseThrow", Supplier.class)
    .method(4637394386460222235L, List.class, "iterator")
    .method(4634340669600800366L, Iterator.class, "hasNext")
    .method(4634263124334377472L, Iterator.class, "next")
    .method(-3530397417381645742L, List.class, "isEmpty")
    .method(9042815237592460710L, Map.class, "get", Object.class)
    .method(6087756931736800867L, Map.class, "keySet")
    .method(6054550157350090566L, List.class, "iterator")
    .method(6056563717956078131L, Iterator.class, "hasNext")
    .method(6056625819057221213L, Iterator.class, "next")
    .method(-1538369210405221784L, Map.class, "size")
    .method(-1535612568402772416L, List.class, "add", Object.class)
    .method(-1523714577142120057L, Map.class, "values")
    .method(-1545904055732599038L, List.class, "addAll", Collection.class)
    .method(6950356854023855399L, List.class, "isEmpty")
    .method(600955298076247070L, Optional.class, "ifPresent", Consumer.class)
    .method(4288915054351082943L, Map.class, "put", Object.class, Object.class)
    .method(-6277152570846578983L, Map.class, "put", Object.class, Object.class)
    .method(-7771738183029798369L, Map.class, "put", Object.class, Object.class)
    .method(-121945045578388126L, Optional.class, "ofNullable", Object.class)
    .method(-5055019770069651773L, DialogModel.class, "licenceLink", int.class, short.class, short.class)
    .method(7302316474606448713L, Executor.class, "execute", Runnable.class)
    .method(7844013491555753125L, Map.class, "containsKey", Object.class)
    .method(-2395982345650270617L, Map.class, "get", Object.class)
    .method(-470191590681433695L, Map.class, "get", Object.class)
    .method(-503432398700371172L, Map.class, "keySet")
    .method(-491509809029331736L, List.class, "copyOf", Collection.class)
    .method(-504206751883361197L, List.class, "isEmpty")
    .method(-497450973432114114L, List.class, "get", int.class)
    .method(-3374333833921611146L, Map.class, "values");

  private ReflectionHelper() {
  }

  public static Method findMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Method method(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] toArguments(Object... args) {
    return args == null ? new Object[]{null} : args;
  }

  public static Object[] args(Object... args) {
    return args == null ? new Object[]{null} : args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
