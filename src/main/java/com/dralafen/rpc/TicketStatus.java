package com.dralafen.rpc;

public enum TicketStatus {
  OK, REFUSED, DISCONNECTED, VERIFICATION_FAILED
}
