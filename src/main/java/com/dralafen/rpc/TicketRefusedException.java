package com.dralafen.rpc;

/** The licence server refused the ticket. */
public class TicketRefusedException extends Exception {
  public TicketRefusedException(String message) {
    super(message);
  }
}
