package com.dalvarel.client.core;

import java.util.function.Function;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class AsyncUtil {
  private AsyncUtil() {
  }

  /** A deferred value that is the mapping of the given one once it completes. */
  public static <T, R> Deferred<R> map(CoroutineScope scope, Deferred<? extends T> deferred, long key, Function<? super T, ? extends R> mapping) {
    CompletableDeferred<R> mapped = CompletableDeferredKt.CompletableDeferred(null);
    deferred.invokeOnCompletion(cause -> {
      if (cause != null) {
        mapped.completeExceptionally(cause);
      }
      else {
        try {
          mapped.complete(mapping.apply(deferred.getCompleted()));
        }
        catch (Throwable failure) {
          mapped.completeExceptionally(failure);
        }
      }
      return Unit.INSTANCE;
    });
    return mapped;
  }
}
