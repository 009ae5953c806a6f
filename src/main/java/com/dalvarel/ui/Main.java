package com.dalvarel.ui;

import com.intellij.ide.AppLifecycleListener;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.jetbrains.crypto.LicenseApi;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.server.LicenseServerStandIn;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URI;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The start. The IDE would load this plug-in; here this class does the host's part and no more:
 * it starts the licence-server stand-in at the address of the setting, creates the host stand-in's application,
 * creates the plug-in's classes, sets them going and shows the licence UI in a window. Closing the window closes
 * the application.
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        LicenseServerStandIn.start(URI.create(LicenseClient.getServerUrl()).getPort());
        Application application = new Application();
        ApplicationManager.setApplication(application);
        application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC,
                new AppCloseListener(() -> System.out.println("Licence client closed")));
        JLabel status = new JLabel("Licence server: asking for the licence agreement...");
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
            frame.add(status, BorderLayout.SOUTH);
            frame.setSize(640, 480);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
        System.out.println("Licence client started");
        String answer;
        try {
            AbstractResponse agreement = LicenseApi.obtainAgreement(0L, "licence", "agreement", null, null, null, null, 0L, false);
            answer = agreement.getResponseCode() + ": " + agreement.getMessage();
        }
        catch (Exception e) {
            answer = "not reached: " + e.getMessage();
        }
        System.out.println("Licence server: " + answer);
        String shown = answer;
        SwingUtilities.invokeLater(() -> status.setText("Licence server: " + shown));
    }
}
