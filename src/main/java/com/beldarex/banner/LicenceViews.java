package com.beldarex.banner;

import com.app.core.license.ui.dialog.AccountLogin;
import com.app.core.license.ui.dialog.LicenseServerConnection;
import com.app.core.license.ui.dialog.LocalServerEntry;
import com.dalvarel.ui.AppContext;
import com.intellij.openapi.Disposable;
import com.intellij.ui.components.JBPanel;
import com.w.p.E.login.Handler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** The banner views of the licence window, each on its model; the keys are the ones under which they find their texts. */
public final class LicenceViews {
    private static final long BUILD_KEY = 0xed2dL, SERVER_KEY = 0x60aaL, SETTINGS_KEY = 0xee20L;

    private LicenceViews() {
    }

    /** The licence server to connect to, at the address of the setting. */
    public static JComponent licenceServer(String address, Disposable parent) {
        return new ServerConnectPanel(AppContext.DIALOG, SERVER_KEY, new LicenseServerConnection(address), parent).init(BUILD_KEY);
    }

    /** The floating licence setting, with its notifications. */
    public static JComponent floatingLicence(Handler login) {
        return new SettingsPanel(new LocalServerEntry(login), SETTINGS_KEY).init(BUILD_KEY);
    }

    /** The account's login: a log-in button while logged out, the account once logged in. */
    public static JComponent account(Handler handler) {
        AccountLogin login = new AccountLogin(handler);
        JBPanel<?> loggedOut = new JBPanel<>(new FlowLayout(FlowLayout.LEFT));
        JButton logIn = new JButton("Log in to the account");
        logIn.addActionListener(e -> login.logIn());
        loggedOut.add(new JLabel("Not signed in."));
        loggedOut.add(logIn);
        JComponent cards = ComponentFactory.createTypedPanel(AppContext.DIALOG, login, loggedOut, 0, new JLabel("Signed in."), new JLabel("Logging in\u2026"),
                                                             null, (short) 0, true, (short) BUILD_KEY);
        JBPanel<?> panel = new JBPanel<>(new BorderLayout());
        panel.add(cards, BorderLayout.NORTH);
        return panel;
    }
}
