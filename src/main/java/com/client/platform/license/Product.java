package com.client.platform.license;

import com.dralafen.rpc.DeferredTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A product that takes floating licences, with the tickets it holds, by server. */
public class Product {
  private final String code;
  private final TicketCache ticketCache = new TicketCache();

  public Product(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public TicketCache getTicketCache() {
    return ticketCache;
  }

  public static final class TicketCache {
    private final Map<String, DeferredTask> tickets = new ConcurrentHashMap<>();

    public void put(DeferredTask ticket) {
      tickets.put(ticket.getServer(), ticket);
    }

    public DeferredTask get(String server) {
      return server == null ? null : tickets.get(server);
    }

    public void remove(String server) {
      tickets.remove(server);
    }
  }
}
