package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.app.core.model.Event;
import com.app.plugin.core.rpc.LicenseInfo;
import com.app.core.license.ui.dialog.LicenceDialog;
import com.app.core.license.ui.dialog.TrialController;
import com.beldarex.banner.LicenceViews;
import com.dalvarel.client.core.CheckMode;
import com.dalvarel.client.core.LicenseSettings;
import com.dalvarel.client.core.registry.LicenseReader;
import com.client.platform.license.Context;
import com.client.platform.license.Product;
import com.dralafen.rpc.Entry;
import com.dralafen.rpc.LicenseCheckTask;
import com.dralafen.rpc.LicenseTicketClient;
import com.dralafen.rpc.Owner;
import com.dralafen.rpc.Storage;
import com.jetbrains.crypto.LicenseProvider;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.jetbrains.crypto.LicenseApi;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.server.LicenseServerStandIn;
import com.plugin.core.license.ProductInfo;
import com.plugin.core.license.stats.UsageTracker;
import com.plugin.core.license.ui.ProductTrialHost;
import com.plugin.core.license.ui.TrialDialog;
import com.vendor.plugin.license.ProductSettings;
import com.vendor.plugin.license.login.AccountService;
import com.w.account.AccountInfoMapper;
import com.w.p.E.login.AccountCheck;
import com.w.p.E.login.DeferredTask;
import com.w.p.E.login.Handler;
import com.w.p.E.login.OnlineChecker;
import com.w.p.E.login.ProbeFilter;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The start. The IDE would load this plug-in; here this class does the host's part and no more:
 * it starts the licence-server stand-in at the address of the setting, creates the host stand-in's application,
 * creates the plug-in's classes, sets them going and shows the licence UI in a window, with what each part
 * reports below it. Closing the window closes the application.
 */
public final class Main {
    private static final JTextArea REPORTS = new JTextArea(8, 60);
    private static final CacheListener PLUGIN_LICENCES = pluginLicences();
    /** The login to the account, one for the whole licence UI. */
    private static final Handler LOGIN = new Handler();

    public static void main(String[] args) throws Exception {
        LicenseServerStandIn.start(URI.create(LicenseClient.getServerUrl()).getPort());
        Application application = new Application();
        ApplicationManager.setApplication(application);
        application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC,
                new AppCloseListener(() -> System.out.println("Licence client closed")));
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame("Licence");
            frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    application.getMessageBus().syncPublisher(AppLifecycleListener.TOPIC).appWillBeClosed(false);
                    application.dispose();
                }
            });
            REPORTS.setEditable(false);
            ChooserControls controls = new ChooserControls();
            LicenseBridge account = new LicenseBridge(LOGIN);
            account.addStatusListener(0, (short) 0, (short) 0, state -> report("Login: " + state));
            report("Account licences: " + account.loadLicenses(0L).size());
            JTabbedPane views = new JTabbedPane();
            views.addTab("Plug-ins", new PluginChooserPanel(new PluginLicenses(PLUGIN_LICENCES), controls, 0xc811L));
            views.addTab("Floating licence", LicenceViews.floatingLicence(LOGIN));
            views.addTab("Licence server", LicenceViews.licenceServer(LicenseClient.getServerUrl(), application::dispose));
            views.addTab("Account", LicenceViews.account(LOGIN));
            frame.add(views, BorderLayout.CENTER);
            JPanel bottom = new JPanel(new BorderLayout());
            bottom.add(controls, BorderLayout.NORTH);
            bottom.add(new JScrollPane(REPORTS), BorderLayout.CENTER);
            frame.add(bottom, BorderLayout.SOUTH);
            frame.setSize(800, 600);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
        report("Licence client started");

        try {
            AbstractResponse agreement = LicenseApi.obtainAgreement(0L, "licence", "agreement", null, null, null, null, 0L, false);
            report("Licence server: " + agreement.getResponseCode() + ": " + agreement.getMessage());
        }
        catch (Exception e) {
            report("Licence server not reached: " + e.getMessage());
        }

        try {
            report("Account service: " + AccountInfoMapper.createServiceConfiguration(0L).serviceUrl());
            AccountInfoMapper.getAccountHolder(0x3f20L);
        }
        catch (Exception e) {
            report("Account: " + e.getMessage());
        }

        // the licence check at start-up, over the licences stored in the folder of the setting licence.folder
        Path storage = Path.of(System.getProperty("licence.folder", System.getProperty("user.home") + "/.security/licences"));
        LicenseSettings settings = new LicenseSettings(storage, 15 * 60_000L);
        LicenseCheckTask check = new LicenseCheckTask(settings, null, 1, "SEC", "start-up", new LicenseReader(storage, 0L).read(), null,
                CompletableFuture.completedFuture(new Project()), (project, blocking) -> { },
                (project, facade) -> report("Licensed to " + facade.licensedTo), storage.resolve("cache").toFile());
        check.checkLicense(CheckMode.DEFAULT);
        check.getNotifications().forEach(notification -> report("Licence check: not licensed; offers " + notification.getType()));
        check.launchAsync();
        if (!check.getNotifications().isEmpty()) {
            SwingUtilities.invokeLater(Main::openLicenceDialogs);
        }
        application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new AppCloseListener(check::dispose));

        // the floating licence ticket of the licence server of the setting
        LicenseTicketClient tickets = new LicenseTicketClient(new Context(LicenseProvider.getMachineId(), new Product("SEC"),
                new Storage(storage.resolveSibling("ticket.properties")), new Context.Settings(LicenseClient.getServerUrl())), new Owner(List.of()));
        tickets.refreshTicket();
        report("Floating licence: " + (tickets.getLicense() != null && tickets.getLicense().isActive() ? "ticket held" : "no ticket")
                + " from " + tickets.getServerAddress());
        application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new AppCloseListener(tickets::releaseTicket));

        // the licence manager over the product's licence components, and the edition of the plug-ins' licences
        AsyncLicenseManager licences = new AsyncLicenseManager(new AccountService(), new LicenseRegistry(tickets),
                new ProductSettings(EditionChecker.product.getCode(), LicenseClient.getServerUrl()));
        licences.checkActivation(0, (short) 0, (short) 0x5a6).thenAccept(licence -> report("Activation: " + (licence == null ? "not activated" : "activated")));
        licences.reloadSubscriptions(0x54b3L).thenAccept(list -> report("Subscriptions: " + ((List<?>) list).size()));
        com.dalvarel.core.common.AppInfo shown = new com.dalvarel.core.common.AppInfo(EditionChecker.product.getCode(), EditionChecker.product.getName());
        report("Product: " + new TextFormatter(new ProductTextSource(shown)).describeAt(shown, 0x38f61886d1e2L));
        report("Edition: " + EditionChecker.buildLicenseLabel(0, PLUGIN_LICENCES, (short) 0, (short) 0xaf2e) + ", "
                + EditionChecker.getLicenseType(PLUGIN_LICENCES));

        new DeferredTask(new ProbeFilter() {
            public void onProcess(int keyHigh, LicenseInfo<AuthCredentials> result, short keyMid, short keyLow) {
                report("Account: " + (result.isValid() ? "signed in" : result.getError().getMessage()));
                AccountInfoMapper.notifyAuthStateChanged(AccountInfoMapper.createAuthData(result.getValue()));
            }

            public void onEnd(long key, boolean cancelled) {
            }

            public void onNotify(OnlineChecker checker, int keyHigh, short keyMid, short keyLow) {
            }
        }, new AccountCheck(), true, "Account").schedule("", 0L);
    }

    /** Without a valid licence, the licence dialog and the trial dialog open. */
    private static void openLicenceDialogs() {
        AccountService account = new AccountService();
        JTabbedPane dialogs = new JTabbedPane();
        dialogs.addTab("Licence", new LicenceDialog(() -> account.getUserId() != null, LOGIN, PLUGIN_LICENCES,
                List.of((com.app.core.license.AppInfo) EditionChecker.product), LicenseClient.getServerUrl()));
        TrialController trial = new TrialController(new ProductTrialHost(new ProductInfo(EditionChecker.product.getCode(), false), account),
                new UsageTracker(), () -> report("Trial started"));
        dialogs.addTab("Trial", new TrialDialog(trial, 0xa932L));
        JDialog dialog = new JDialog((JFrame) null, "Licence for " + EditionChecker.product.getName());
        dialog.add(dialogs);
        dialog.setSize(640, 260);
        dialog.setVisible(true);
    }

    /** The licence cache of this product and of the host's enabled paid plug-ins; none has a licence yet. */
    private static CacheListener pluginLicences() {
        List<Entry> entries = new ArrayList<>();
        com.app.account.license.LicenseInfo none = new com.app.account.license.LicenseInfo() {
            public String getName() { return "No licence"; }
            public LicenseKind getKind() { return LicenseKind.LICENSE; }
            public boolean isValid() { return false; }
        };
        entries.add(new Entry(EditionChecker.product, none, List.of()));
        for (IdeaPluginDescriptor plugin : PluginManager.getPlugins()) {
            if (plugin.isEnabled() && plugin.getProductCode() != null && !plugin.getProductCode().equals(EditionChecker.product.getCode())) {
                entries.add(new Entry(new AppInfo(plugin.getProductCode(), plugin.getName()), none, List.of()));
            }
        }
        return new Owner(entries).createCache(EditionChecker.product, LicenseKind.LICENSE, new Event("update"), "plug-ins");
    }

    private static void report(String line) {
        System.out.println(line);
        SwingUtilities.invokeLater(() -> REPORTS.append(line + "\n"));
    }
}
