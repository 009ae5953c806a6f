package com.jetbrains.ls.responses;

import java.util.HashMap;
import java.util.Map;

/** A new ticket (its id, licence and prolongation period), or where to sign in before one is given. */
public class ObtainTicketResponse extends AbstractFloatingResponse {
  private String ticketId;
  private String licenseKey;
  private String licenseData;
  private long prolongationPeriod;
  private final Map<String, String> attributes = new HashMap<>();
  private String token;
  private String realm;
  private String authServer;

  @Override
  public void read(Map<String, String> fields) {
    super.read(fields);
    ticketId = fields.get("ticketId");
    licenseKey = fields.get("licenseKey");
    licenseData = fields.get("licenseData");
    prolongationPeriod = Long.parseLong(fields.getOrDefault("prolongationPeriod", "0"));
    fields.forEach((name, value) -> {
      if (name.startsWith("attribute.")) {
        attributes.put(name.substring("attribute.".length()), value);
      }
    });
    token = fields.get("token");
    realm = fields.get("realm");
    authServer = fields.get("authServer");
  }

  public String getTicketId() {
    return ticketId;
  }

  public String getLicenseKey() {
    return licenseKey;
  }

  public String getLicenseData() {
    return licenseData;
  }

  public long getProlongationPeriod() {
    return prolongationPeriod;
  }

  public Map<String, String> getAttributes() {
    return attributes;
  }

  public String getToken() {
    return token;
  }

  public String getRealm() {
    return realm;
  }

  public String getAuthServer() {
    return authServer;
  }
}
