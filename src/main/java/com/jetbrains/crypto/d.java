package com.jetbrains.crypto;

/** An OAuth provider of the account service: its code, endpoint, client id and redirect address. */
public final class d {
  private final String code;
  private final String endpoint;
  private final String clientId;
  private final String redirectUri;

  d(String code, String endpoint, String clientId, String redirectUri) {
    this.code = code;
    this.endpoint = endpoint;
    this.clientId = clientId;
    this.redirectUri = redirectUri;
  }

  public String p() {
    return code;
  }

  public String s() {
    return endpoint;
  }

  public String w() {
    return clientId;
  }

  public String E() {
    return redirectUri;
  }
}
