package com.app.core.license.ui.dialog;

import com.app.core.license.AccountHolder;
import com.app.core.license.AccountManager;
import com.app.core.license.AppConfig;
import com.app.core.license.AppInfo;
import com.app.core.license.session.StepFlowManager;
import com.app.core.license.ui.ServiceFactory;
import com.dalvarel.ui.AppContext;
import com.dalvarel.ui.CacheListener;
import com.dalvarel.ui.EventDispatcher;
import com.dalvarel.ui.core.listener.events.forward.LicenseDialogForwarder;
import com.w.p.E.login.Handler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The licence dialog: the products, and for the one selected its licence, its notification and the dialog's choices
 * (check the licence server, open the licence page, log in, close).
 */
public final class LicenceDialog extends JPanel {
  /** The keys under which the dialog and the products' views find their messages. */
  private static final long DIALOG_KEY = 0x8adfL, VIEW_KEY = 0x406bL;
  /** The key of the account sync, as its constructor takes it. */
  private static final short SYNC_KEY = (short) 0x8cb3;

  private final BrowserDialog model;
  private final AccountSyncState accountSync;
  private final Map<AppInfo, LicenseServerConnection> servers = new LinkedHashMap<>();
  private final JLabel description = new JLabel(" ");
  private final JLabel notification = new JLabel(" ");

  /** A dialog on the licence cache, whose key is the product installed; each product gets its view. */
  public LicenceDialog(AccountHolder owner, Handler login, CacheListener cache, List<AppInfo> products, String serverAddress) {
    super(new BorderLayout(8, 8));
    Map<AppInfo, EventTarget> views = new LinkedHashMap<>();
    for (AppInfo product : products) {
      LicenseServerConnection server = new LicenseServerConnection(serverAddress);
      servers.put(product, server);
      SubscriptionManager view = new SubscriptionManager(owner, product, cache, VIEW_KEY, List.of(new TrialState(), server));
      view.addListener(LicenseEventName.NOTIFICATION, entry -> show(entry), 0L);
      server.addListener(ConnectionEventType.ERROR, entry -> show(entry), 0L);
      views.put(product, view);
      if (product == cache.getKey()) {
        show(view.get(0, LicenseEventName.NOTIFICATION, (short) 0, (short) 0));
      }
    }
    model = new BrowserDialog(owner, login, DIALOG_KEY, cache, views);
    // the licence server's refusal holds for every product; its answer is a licence event for the dialog
    new EventDispatcher(0, (short) 0, (short) 0, List.copyOf(servers.values()), List.of(ConnectionEventType.ERROR));
    LicenseListener licenceEvents = new LicenseDialogForwarder(model);
    StepFlowManager flows = new StepFlowManager();
    accountSync = new AccountSyncState(0, (short) 0, new AccountManager(), new AppConfig(AppContext.DIALOG), cache, SYNC_KEY,
        flows, new ServiceFactory());
    flows.start();
    JList<AppInfo> apps = new JList<>(model.get(0, DialogModel.APPS, (short) 0, (short) 0).toArray(new AppInfo[0]));
    apps.addListSelectionListener(e -> {
      if (apps.getSelectedValue() != null) {
        model.set(DialogModel.SELECTED_APP, apps.getSelectedValue(), 0L);
      }
    });
    model.listen(DialogModel.SELECTED_TARGET, target -> showTarget(target), 0L);
    apps.setSelectedValue(model.get(0, DialogModel.SELECTED_APP, (short) 0, (short) 0), true);
    showTarget(model.get(0, DialogModel.SELECTED_TARGET, (short) 0, (short) 0));

    JCheckBox syncLicences = new JCheckBox("Sync licences from the account");
    syncLicences.addActionListener(e -> accountSync.updateEntry(SyncEntry.LICENSES, 0L, syncLicences.isSelected()));
    JPanel state = new JPanel(new GridLayout(3, 1));
    state.add(description);
    state.add(notification);
    state.add(syncLicences);
    JPanel choices = new JPanel(new FlowLayout(FlowLayout.LEFT));
    choices.add(button("Check the licence server", () -> servers.get(selected()).connect()
        .thenRun(() -> licenceEvents.handleLicenseEvent(0, (short) 0, (short) 0))));
    choices.add(button("Licence page", () -> model.openEntry(0, (short) 0, (short) 0)));
    choices.add(button("Log in", () -> {
      model.notifySetting(0, (short) 0, (short) 0);
      accountSync.scheduleRefresh(0L);
    }));
    choices.add(button("Close", model::dispose));
    JPanel right = new JPanel(new BorderLayout());
    right.add(state, BorderLayout.NORTH);
    right.add(choices, BorderLayout.SOUTH);
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    add(new JScrollPane(apps), BorderLayout.WEST);
    add(right, BorderLayout.CENTER);
  }

  private AppInfo selected() {
    return model.get(0, DialogModel.SELECTED_APP, (short) 0, (short) 0);
  }

  private static JButton button(String text, Runnable action) {
    JButton button = new JButton(text);
    button.addActionListener(e -> action.run());
    return button;
  }

  private void showTarget(EventTarget target) {
    String text = target == null ? null : target.getValue(0, ConnectionEventType.DESCRIPTION, (short) 0, (short) 0);
    SwingUtilities.invokeLater(() -> description.setText(text == null ? " " : text));
  }

  private void show(NotificationEntry entry) {
    SwingUtilities.invokeLater(() -> notification.setText(entry == null ? " " : entry.getText()));
  }

  public BrowserDialog getModel() {
    return model;
  }

  public String getDescription() {
    return description.getText();
  }

  public String getNotification() {
    return notification.getText();
  }
}
