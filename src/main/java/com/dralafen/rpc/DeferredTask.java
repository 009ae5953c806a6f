package com.dralafen.rpc;

import com.app.account.license.LicenseInfo;
import com.dalvarel.ui.LicenseKind;

/** A floating licence ticket from a licence server: it holds while it is prolonged within its period. */
public class DeferredTask implements LicenseInfo, com.client.account.model.LicenseInfo {
  private final String server;
  private volatile String ticketId;
  private final long prolongationPeriod;
  private volatile long prolongedAt = System.currentTimeMillis();

  public DeferredTask(String server, String ticketId, long prolongationPeriod) {
    this.server = server;
    this.ticketId = ticketId;
    this.prolongationPeriod = prolongationPeriod;
  }

  /** A ticket yet to be asked of the server, or none when no server is set. */
  public static DeferredTask forServer(String server) {
    return server == null ? null : new DeferredTask(server, null, 0);
  }

  public long getProlongationPeriod() {
    return prolongationPeriod;
  }

  @Override
  public String getServer() {
    return server;
  }

  public String getTicketId() {
    return ticketId;
  }

  /** A prolonged ticket gets a new id and a new period. */
  public void setTicketId(String ticketId) {
    this.ticketId = ticketId;
    this.prolongedAt = System.currentTimeMillis();
  }

  public boolean isProlongable() {
    return prolongationPeriod > 0;
  }

  @Override
  public boolean isActive() {
    return System.currentTimeMillis() < prolongedAt + prolongationPeriod;
  }

  @Override
  public String getName() {
    return "Floating licence from " + server;
  }

  @Override
  public LicenseKind getKind() {
    return LicenseKind.LICENSE;
  }

  @Override
  public boolean isValid() {
    return isActive();
  }
}
