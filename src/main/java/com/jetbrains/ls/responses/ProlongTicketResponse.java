package com.jetbrains.ls.responses;

import java.util.Map;

/** A prolonged ticket: its new id and its licence. */
public class ProlongTicketResponse extends AbstractFloatingResponse {
  private String ticketId;
  private String licenseKey;

  @Override
  public void read(Map<String, String> fields) {
    super.read(fields);
    ticketId = fields.get("ticketId");
    licenseKey = fields.get("licenseKey");
  }

  public String getTicketId() {
    return ticketId;
  }

  public String getLicenseKey() {
    return licenseKey;
  }
}
