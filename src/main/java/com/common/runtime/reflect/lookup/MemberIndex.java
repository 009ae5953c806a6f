package com.common.runtime.reflect.lookup;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The members that the ReflectionHelper of a package resolves, each under the id that its call sites use.
 * An id that is not in the index is an error.
 */
public final class MemberIndex {
  private final Map<Long, AccessibleObject> members = new HashMap<>();

  public MemberIndex method(long id, Class<?> owner, String name, Class<?>... parameterTypes) {
    try {
      Method method;
      try {
        method = owner.getMethod(name, parameterTypes);
      }
      catch (NoSuchMethodException e) {
        method = owner.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
      }
      members.put(id, method);
      return this;
    }
    catch (NoSuchMethodException e) {
      throw new IllegalStateException(e);
    }
  }

  public MemberIndex field(long id, Class<?> owner, String name) {
    try {
      Field field = owner.getDeclaredField(name);
      field.setAccessible(true);
      members.put(id, field);
      return this;
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  public Method method(long id) {
    return (Method) member(id, Method.class);
  }

  public Field field(long id) {
    return (Field) member(id, Field.class);
  }

  private AccessibleObject member(long id, Class<?> kind) {
    AccessibleObject member = members.get(id);
    if (!kind.isInstance(member)) {
      throw new IllegalArgumentException("No " + kind.getSimpleName().toLowerCase() + " under id " + id);
    }
    return member;
  }
}
