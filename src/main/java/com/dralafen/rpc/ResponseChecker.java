package com.dralafen.rpc;

/** Whether an answer (or the error in its place) is a success; a request that fails is tried once again. */
@FunctionalInterface
public interface ResponseChecker<R> {
  boolean check(R response, Throwable error);

  /** Success is an answer within the time: only a timed-out request is tried again. */
  static <R> ResponseChecker<R> withTimeout(long timeoutMs) {
    return (response, error) -> !(error instanceof java.net.SocketTimeoutException);
  }
}
