package com.dralafen.rpc;

import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.ls.responses.ProlongTicketResponse;

import java.util.Map;

/** The prolongation of a ticket; on its second try the server may well have dropped the ticket. */
final class TicketRequest implements TicketService.Call<ProlongTicketResponse> {
  private final Lifecycle client;
  private final String server;
  private final DeferredTask ticket;
  volatile boolean disconnectExpected;

  TicketRequest(Lifecycle client, String server, DeferredTask ticket) {
    this.client = client;
    this.server = server;
    this.ticket = ticket;
  }

  @Override
  public ProlongTicketResponse call(Map<String, String> headers, boolean retried) throws Throwable {
    disconnectExpected = retried;
    return LicenseClient.prolongTicket(server, ticket.getTicketId(), client.getBuildNumber(), headers);
  }
}
