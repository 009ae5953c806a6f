package com.app.core.license.ui.dialog;

import com.dalvarel.ui.ComponentContext;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.crypto.LicenseProvider;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.w.p.E.login.Handler;

/**
 * The floating licence setting of this machine: enabled or not, the licence server to ask and how long a ticket is
 * kept. Its action asks the server of the setting for a ticket; the answer becomes the view's notification.
 */
public final class LocalServerEntry extends AccountLogin implements LocalEntry {

  public LocalServerEntry(Handler handler) {
    super(handler);
    put(ENABLED, Boolean.TRUE, 0L);
    put(MODEL, Boolean.FALSE, 0L);
    put(FLAG, new ItemModel(LicenseClient.getServerUrl()), 0L);
    put(MODEL_ITEM, new ItemModel("1 hour", "1 day"), 0L);
    put(ConnectionEventType.CONTEXT, new ComponentContext(), 0L);
    put(ConnectionEventType.DESCRIPTION, "Licence server: " + LicenseClient.getServerUrl(), 0L);
  }

  @Override
  public void perform() {
    put(ConnectionEventType.STATE, new ChangeEvent2<>(null, true, false), 0L);
    String server = String.valueOf(getValue(0, FLAG, (short) 0, (short) 0).getSelectedItem());
    AppExecutorUtil.getAppExecutorService().execute(() -> {
      String message;
      try {
        ObtainTicketResponse response = LicenseClient.obtainTicket(server, LicenseProvider.getBuildNumber(), "localhost", 0L, 0, false, null);
        message = response.getResponseCode() == ResponseCode.OK ? null : response.getMessage();
      }
      catch (Exception e) {
        message = "The licence server at " + server + " was not reached: " + e.getMessage();
      }
      NotificationAction retry = new NotificationAction("Try again", context -> perform());
      fire(message == null ? ConnectionEventType.INFO : ConnectionEventType.ERROR,
           new NotificationEntry(message == null ? "A floating licence was given" : message, new NotificationAction[]{retry}, true), 0L);
      put(ConnectionEventType.STATE, new ChangeEvent2<>(null, false, false), 0L);
    });
  }
}
