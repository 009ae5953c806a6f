package com.plugin.ide.license.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;
import com.dalvarel.ui.FilteringIterator;
import com.dalvarel.ui.LoginArgs;

import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(7095142080112069619L, LoginArgs.class, "loadLicenses", LoginArgs.class, FilteringIterator.class)
    .method(9197918213464078108L, Consumer.class, "accept", Object.class)
    .method(9072763583782270289L, Consumer.class, "accept", Object.class);

  private ReflectionHelper() {
  }

  public static Method resolveMethod(long id, long key) {
    return INDEX.method(id);
  }

  public static Object[] packArgs(Object... args) {
    return args;
  }
}
