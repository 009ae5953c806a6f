package com.dralafen.rpc;

import java.lang.reflect.InvocationHandler;
import java.util.UUID;

/** Answers every call with a fresh random text: a token that no check may take for a licence. */
final class Sentinel {
  static final InvocationHandler VALUE = (proxy, method, args) ->
    method.getReturnType() == boolean.class ? proxy == args[0] : method.getReturnType() == int.class ? System.identityHashCode(proxy)
                                                                                                        : UUID.randomUUID().toString();

  private Sentinel() {
  }
}
