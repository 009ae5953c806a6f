package com.dralafen.rpc;

/** The licence server asks the user to sign in at its authorization server first. */
public class AuthorizationRequiredException extends Exception {
  private final String token;
  private final String authServer;
  private final String realm;
  private final boolean authorized;

  public AuthorizationRequiredException(String message, String token, String authServer, String realm, boolean authorized) {
    super(message);
    this.token = token;
    this.authServer = authServer;
    this.realm = realm;
    this.authorized = authorized;
  }

  public String getToken() {
    return token;
  }

  public String getAuthServer() {
    return authServer;
  }

  public String getRealm() {
    return realm;
  }

  public boolean isAuthorized() {
    return authorized;
  }
}
