package com.app.core.license.ui.dialog;

import com.dalvarel.ui.AppContext;
import com.dalvarel.ui.UrlValidator;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.crypto.LicenseProvider;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.util.concurrent.CompletableFuture;

/**
 * The connection to the licence server at the address the user typed: an empty or malformed address is refused with a
 * message; a good one is pinged (test) or asked for a floating licence ticket (connect). What the server answers
 * becomes the error or the info notification.
 */
public final class LicenseServerConnection extends BindingBase implements ConnectionState {
  private volatile CompletableFuture<Void> pending;

  public LicenseServerConnection(String address) {
    super(AppContext.DIALOG);
    put(SERVER_ADDRESS, EventData.of(address), 0L);
  }

  private String address() {
    ChangeEvent event = getValue(0, SERVER_ADDRESS, (short) 0, (short) 0);
    return event == null || event.getValue() == null ? "" : String.valueOf(event.getValue()).trim();
  }

  @Override
  public void testConnection() {
    ask(false);
  }

  @Override
  public CompletableFuture<Void> connect() {
    return ask(true);
  }

  private CompletableFuture<Void> ask(boolean ticket) {
    String address = address();
    if (!new UrlValidator().isValidUrl(address)) {
      report(ConnectionEventType.ERROR, "\u201C" + address + "\u201D is not a licence server address");
      return CompletableFuture.completedFuture(null);
    }
    put(ConnectionEventType.STATUS, new ChangeEvent(address, true), 0L);
    CompletableFuture<Void> request = CompletableFuture.runAsync(() -> {
      AbstractResponse response;
      try {
        response = ticket ? LicenseClient.obtainTicket(address, LicenseProvider.getBuildNumber(), "localhost", 0L, 0, false, null)
                          : LicenseClient.ping(address, 0L, LicenseProvider.getBuildNumber(), null);
      }
      catch (Exception e) {
        report(ConnectionEventType.ERROR, "The licence server at " + address + " was not reached: " + e.getMessage());
        return;
      }
      if (response.getResponseCode() == ResponseCode.OK) {
        report(ConnectionEventType.INFO, "The licence server at " + address + " answered");
      }
      else {
        report(ConnectionEventType.ERROR, response.getMessage());
      }
    }, AppExecutorUtil.getAppExecutorService());
    pending = request;
    return request.whenComplete((done, failure) -> put(ConnectionEventType.STATUS, new ChangeEvent(address, false), 0L));
  }

  private void report(EventHandler<NotificationEntry> kind, String text) {
    put(kind == ConnectionEventType.ERROR ? ConnectionEventType.INFO : ConnectionEventType.ERROR, null, 0L);
    fire(kind, new NotificationEntry(text, new NotificationAction[0], true), 0L);
  }

  /** The licence server gives the licence itself; there is no subscription to take up. */
  @Override
  public void activate(long key) {
    connect();
  }

  @Override
  public void cancel() {
    CompletableFuture<Void> request = pending;
    if (request != null) {
      request.cancel(true);
    }
  }

  /** Takes the address as the licence server of the setting. */
  @Override
  public void apply(int keyHigh, short keyMid, short keyLow) {
    String address = address();
    if (new UrlValidator().isValidUrl(address)) {
      System.setProperty(LicenseClient.SERVER_PROPERTY, address);
    }
  }
}
