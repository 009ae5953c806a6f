package com.dalvarel.ui;

import com.intellij.ide.AppLifecycleListener;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The start. The IDE would load this plug-in; here this class does the host's part and no more:
 * it creates the host stand-in's application, creates the plug-in's classes, sets them going and
 * shows the licence UI in a window. Closing the window closes the application.
 */
public final class Main {

    public static void main(String[] args) throws Exception {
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
            frame.setSize(640, 480);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
        System.out.println("Licence client started");
    }
}
