package com.beldarex.banner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.core.license.ui.dialog.AccountLogin;
import com.app.core.license.ui.dialog.ChangeEvent2;
import com.app.core.license.ui.dialog.ConnectionEventType;
import com.app.core.license.ui.dialog.LicenseServerConnection;
import com.app.core.license.ui.dialog.LocalServerEntry;
import com.app.core.license.ui.dialog.NotificationEntry;
import com.dalvarel.ui.AppContext;
import com.intellij.ui.components.JBPanel;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.ls.server.LicenseServerStandIn;
import com.w.p.E.login.Handler;
import com.w.p.E.login.LoginState;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BannerPanelsTest {
    /** The keys under which the panels find their texts: the build key, and the ones of the server and settings panels. */
    static final long BUILD_KEY = 0xed2dL, SERVER_KEY = 0x60aaL, SETTINGS_KEY = 0xee20L;

    LicenseServerStandIn server;

    @BeforeEach
    void startServer() throws Exception {
        server = LicenseServerStandIn.start(0);
        System.setProperty(LicenseClient.SERVER_PROPERTY, server.getUrl());
    }

    @AfterEach
    void stopServer() {
        System.clearProperty(LicenseClient.SERVER_PROPERTY);
        server.stop();
    }

    static List<Component> all(Component component) {
        List<Component> found = new ArrayList<>(List.of(component));
        if (component instanceof Container container) {
            for (Component child : container.getComponents()) {
                found.addAll(all(child));
            }
        }
        return found;
    }

    static Optional<JButton> button(Component root, String text) {
        return all(root).stream().filter(c -> c instanceof JButton b && text.equals(b.getText())).map(c -> (JButton) c).findFirst();
    }

    static List<String> texts(Component root) {
        return all(root).stream().filter(c -> c instanceof JLabel || c instanceof AbstractButton)
            .map(c -> c instanceof JLabel l ? l.getText() : ((AbstractButton) c).getText()).toList();
    }

    static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 250; i++) {
            SwingUtilities.invokeAndWait(() -> { });
            T result = value.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        return value.call();
    }

    @Test
    void theServerPanelRefusesAMalformedAddressAndTriesAGoodOneAgainstTheRefusingServer() throws Exception {
        LicenseServerConnection connection = new LicenseServerConnection("");
        ServerConnectPanel panel = new ServerConnectPanel(AppContext.DIALOG, SERVER_KEY, connection, () -> { });
        assertTrue(texts(panel).containsAll(List.of("Licence server:", "Test connection", "Connect", "Apply")), texts(panel).toString());

        SwingUtilities.invokeAndWait(() -> panel.addressField.setText("localhost 8111"));
        assertFalse(button(panel, "Connect").orElseThrow().isEnabled());
        connection.connect().get();
        assertEquals("\u201Clocalhost 8111\u201D is not a licence server address",
                     connection.get(0, ConnectionEventType.ERROR, (short) 0, (short) 0).getText());

        SwingUtilities.invokeAndWait(() -> panel.addressField.setText(server.getUrl()));
        assertTrue(button(panel, "Connect").orElseThrow().isEnabled());
        SwingUtilities.invokeAndWait(() -> button(panel, "Connect").orElseThrow().doClick());
        NotificationEntry refusal = waitFor(() -> {
            NotificationEntry error = connection.get(0, ConnectionEventType.ERROR, (short) 0, (short) 0);
            return error != null && LicenseServerStandIn.REFUSAL.equals(error.getText()) ? error : null;
        });
        assertEquals(LicenseServerStandIn.REFUSAL, refusal.getText());
    }

    @Test
    void theLoginCardFollowsTheLoginState() throws Exception {
        AccountLogin login = new AccountLogin(new Handler());
        JBPanel<?> loggedOut = new JBPanel<>();
        JLabel loggingIn = new JLabel("logging in");
        List<LoginState> heard = new ArrayList<>();
        LoginCardPanel<JBPanel<?>> cards = ComponentFactory.createTypedPanel(AppContext.DIALOG, login, loggedOut, 0, new JLabel("logged in"), loggingIn,
                                                                            event -> heard.add(event.getValue()), (short) 0, true, (short) BUILD_KEY);
        cards.setSize(200, 100);
        assertTrue(loggedOut.isVisible());
        login.put(AccountLogin.STATE_CHANGED, new ChangeEvent2<>(LoginState.LOGGED_OUT, true, true), 0L);
        assertTrue(loggingIn.isVisible());
        assertFalse(loggedOut.isVisible());
        login.logIn();
        assertTrue(loggedOut.isVisible());
        assertEquals(LoginState.LOGGED_OUT, heard.get(heard.size() - 1));
    }

    @Test
    void theSettingsBannerShowsItsTitleBodyAndTheNotificationOfItsActionWhoseButtonActsAgain() throws Exception {
        LocalServerEntry entry = new LocalServerEntry(new Handler());
        SettingsPanel panel = new SettingsPanel(entry, SETTINGS_KEY);
        SwingUtilities.invokeAndWait(() -> panel.init(BUILD_KEY));
        assertTrue(texts(panel).containsAll(List.of("Floating licence", "Get a licence", "Licence server", "Licence server: " + server.getUrl())), texts(panel).toString());

        SwingUtilities.invokeAndWait(() -> button(panel, "Get a licence").orElseThrow().doClick());
        JButton retry = waitFor(() -> button(panel, "Try again").orElse(null));
        assertTrue(all(panel).stream().anyMatch(c -> c instanceof javax.swing.JEditorPane p && p.getText().contains(LicenseServerStandIn.REFUSAL)));
        int requests = server.getRequestCount();
        SwingUtilities.invokeAndWait(retry::doClick);
        waitFor(() -> server.getRequestCount() > requests ? true : null);
        assertTrue(server.getRequestCount() > requests);
    }
}
