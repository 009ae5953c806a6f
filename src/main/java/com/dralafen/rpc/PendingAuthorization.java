package com.dralafen.rpc;

/** A sign-in at an authorization server: done, with its error or a new token. */
public final class PendingAuthorization {
  private final Result result;
  private final String token;

  PendingAuthorization(Result result, String token) {
    this.result = result;
    this.token = token;
  }

  public boolean isDone() {
    return result != null;
  }

  public Result get() {
    return result;
  }

  public String getToken() {
    return token;
  }

  public record Result(String getError) {
  }
}
