package com.app.core.license.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.net.HttpConfigurable;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.ls.server.LicenseServerStandIn;
import com.plugin.core.license.ProductInfo;
import com.plugin.core.license.stats.UsageTracker;
import com.plugin.core.license.ui.ProductTrialHost;
import com.plugin.core.license.ui.TrialDialog;
import com.vendor.plugin.license.login.AccountService;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TrialControllerTest {
   /** The key under which the dialog's actions find their texts. */
   static final long ACTIONS_KEY = 0xa932L;

   @Test
   void theTrialIsRefusedByTheLicenceServerAndTheDialogSaysSo() throws Exception {
      LicenseServerStandIn server = LicenseServerStandIn.start(0);
      System.setProperty(LicenseClient.SERVER_PROPERTY, server.getUrl());
      ApplicationManager.setApplication(new Application());
      try {
         AtomicBoolean started = new AtomicBoolean();
         TrialController controller = new TrialController(new ProductTrialHost(new ProductInfo("SEC", false), new AccountService()), new UsageTracker(),
                                                          () -> started.set(true));
         List<?> actions = controller.createActions(ACTIONS_KEY);
         assertEquals(List.of("Close", "Buy a licence"), actions.stream().map(a -> ((Action) a).getValue(Action.NAME)).toList());
         assertEquals(Boolean.TRUE, ((Action) actions.get(0)).getValue("DefaultAction"));

         TrialDialog[] dialog = new TrialDialog[1];
         SwingUtilities.invokeAndWait(() -> dialog[0] = new TrialDialog(controller, ACTIONS_KEY));
         CompletableFuture<Void> ended = new CompletableFuture<>();
         SwingUtilities.invokeAndWait(() -> controller.startTrial(() -> { }, 0, () -> ended.complete(null), (short) 0, (short) 0));
         ended.get(10, TimeUnit.SECONDS);
         SwingUtilities.invokeAndWait(() -> { });
         assertEquals(LicenseServerStandIn.REFUSAL, dialog[0].getStatus());
         assertFalse(started.get());

         controller.openTrialPage(0L);
         assertTrue(BrowserUtil.opened().contains("http://localhost:8112/trial?product=SEC"));
         int edits = HttpConfigurable.editRequests();
         controller.editProxySettings(dialog[0], 0, (short) 0, (short) 0);
         assertEquals(edits + 1, HttpConfigurable.editRequests());
         assertEquals("IntelliJ IDEA stand-in 2024.3", controller.getFullApplicationName2());
      }
      finally {
         ApplicationManager.setApplication(null);
         System.clearProperty(LicenseClient.SERVER_PROPERTY);
         server.stop();
      }
   }
}
