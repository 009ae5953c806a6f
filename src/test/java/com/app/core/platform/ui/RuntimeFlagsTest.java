package com.app.core.platform.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvarel.ui.AuthCredentials;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.BrowserUtil;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RuntimeFlagsTest {
    /** The keys under which the notification reader and the focus keys find their strings. */
    static final long NOTIFICATION_KEY = 0xa1ebL, FOCUS_KEY = 0xfbdeL;
    Application application;

    @BeforeEach
    void startApplication() {
        application = new Application();
        ApplicationManager.setApplication(application);
    }

    @AfterEach
    void closeApplication() {
        ApplicationManager.setApplication(null);
    }

    static Notification[] shown() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        return NotificationsManager.getNotificationsManager().getNotificationsOfType(PersistentNotification.class, null);
    }

    @Test
    void aNotificationReadFromItsXmlIsShownWithItsActionsAndReplacesTheSameOne() throws Exception {
        String xml = "<notification><title>Trial ends</title><content>Your trial ends in 3 days</content><level>warning</level>"
                     + "<actions><action><name>Buy</name><text>http://localhost:8111/buy</text></action></actions></notification>";
        RuntimeFlags.showNotification(NOTIFICATION_KEY, "Licence", xml, NotificationType.INFORMATION);
        RuntimeFlags.showNotification(NOTIFICATION_KEY, "Licence", xml, NotificationType.INFORMATION);
        Notification[] shown = shown();
        assertEquals(1, shown.length);
        assertEquals(List.of("Trial ends", "Your trial ends in 3 days", NotificationType.WARNING),
                     List.of(shown[0].getTitle(), shown[0].getContent(), shown[0].getType()));
        shown[0].getActions().get(0).actionPerformed();
        assertTrue(BrowserUtil.opened().contains("http://localhost:8111/buy"));
        shown[0].expire();

        RuntimeFlags.showNotification(NOTIFICATION_KEY, "Licence", "plain text", NotificationType.ERROR);
        assertEquals("plain text", shown()[0].getContent());
        shown()[0].expire();
    }

    @Test
    void runsWhenTheApplicationIsReadyAndWhenItCloses() throws Exception {
        assertTrue(RuntimeFlags.isTestMode());
        assertFalse(RuntimeFlags.isProduction());
        assertTrue(RuntimeFlags.runAndWaitFor(0, () -> { }, (short) 0, (short) 0));

        CompletableFuture<String> executed = new CompletableFuture<>();
        RuntimeFlags.runOnAppExecutor(() -> executed.complete(Thread.currentThread().getName()), 0L);
        assertEquals("application pool", executed.get(5, TimeUnit.SECONDS));

        CompletableFuture<AuthCredentials> texts = new CompletableFuture<>();
        RuntimeFlags.scheduleNotification(texts::complete, () -> { });
        assertEquals(null, texts.get(5, TimeUnit.SECONDS).getTitle());

        CountDownLatch closed = new CountDownLatch(1);
        RuntimeFlags.runAfterAppStarted(closed::countDown, 0L);
        application.getMessageBus().syncPublisher(AppLifecycleListener.TOPIC).appWillBeClosed(false);
        assertTrue(closed.await(1, TimeUnit.SECONDS));

        JTextArea area = new JTextArea();
        RuntimeFlags.applyFocusTraversalKeys(area, FOCUS_KEY);
        Set<AWTKeyStroke> forward = area.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        assertEquals(Set.of(KeyStroke.getKeyStroke("TAB")), forward);
    }
}
