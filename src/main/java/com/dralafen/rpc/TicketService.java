package com.dralafen.rpc;

import java.util.Map;
import java.util.function.Consumer;

/** Sends the ticket requests to the licence servers. */
public final class TicketService {
  /** One request to a licence server, sent with the given headers; retried says whether it is the second try. */
  @FunctionalInterface
  public interface Call<R> {
    R call(Map<String, String> headers, boolean retried) throws Throwable;
  }

  /** Sends the request and, when the checker does not take the outcome as a success, tries once again. */
  public <R> R execute(String server, Call<R> call, ResponseChecker<? super R> checker) throws Throwable {
    R result = null;
    Throwable error = null;
    try {
      result = call.call(null, false);
    }
    catch (Throwable e) {
      error = e;
    }
    if (checker.check(result, error)) {
      if (error != null) {
        throw error;
      }
      return result;
    }
    return call.call(null, true);
  }

  /** Forgets what was kept for the server. */
  public void forget(String server) {
  }

  /** The sign-in at an authorization server: the account (sign-in) service is not rebuilt, so it ends at once. */
  public PendingAuthorization authorize(String server, String token, String realm, String authServer, boolean interactive, String user,
                                        String password, Consumer<AuthProgress> progress, AuthSource source, Map<String, String> headers) {
    if (progress != null) {
      progress.accept(AuthProgress.DONE);
    }
    return new PendingAuthorization(new PendingAuthorization.Result("Signing in to " + authServer + " is not available"), null);
  }
}
