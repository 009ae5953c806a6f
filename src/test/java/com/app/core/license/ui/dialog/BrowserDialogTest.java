package com.app.core.license.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.common.auth.Credentials;
import com.app.core.license.AppInfo;
import com.app.core.model.Event;
import com.dalvarel.ui.CacheListener;
import com.dalvarel.ui.LicenseKind;
import com.dralafen.rpc.Entry;
import com.dralafen.rpc.Owner;
import com.intellij.ide.BrowserUtil;
import com.jetbrains.ls.server.LicenseServerStandIn;
import com.w.p.E.login.Handler;
import com.w.p.E.login.LoginState;

import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BrowserDialogTest {
   record Licence(String getName, LicenseKind getKind, boolean isValid) implements com.app.account.license.LicenseInfo {
   }

   @Test
   void theDialogShowsTheLicenceStateItsChoicesAndTheServersRefusal() throws Exception {
      LicenseServerStandIn server = LicenseServerStandIn.start(0);
      try {
         AppInfo security = new AppInfo("SEC", "Security");
         AppInfo audit = new AppInfo("SECA", "Security Audit");
         Licence none = new Licence("No licence", LicenseKind.LICENSE, false);
         CacheListener cache = new Owner(List.of(new Entry(security, none, List.of()), new Entry(audit, none, List.of())))
            .createCache(security, LicenseKind.LICENSE, new Event("update"), "dialog");
         Handler login = new Handler();
         LicenceDialog[] dialog = new LicenceDialog[1];
         SwingUtilities.invokeAndWait(() -> dialog[0] = new LicenceDialog(() -> true, login, cache, List.of(security, audit), server.getUrl()));
         BrowserDialog model = dialog[0].getModel();
         SwingUtilities.invokeAndWait(() -> { });
         assertEquals(List.of(security, audit), model.get(0, DialogModel.APPS, (short) 0, (short) 0));
         assertEquals(security, model.get(0, DialogModel.SELECTED_APP, (short) 0, (short) 0));
         assertEquals("Security: not licensed", dialog[0].getDescription());
         assertEquals("Security has no valid licence", dialog[0].getNotification());

         model.openEntry(0, (short) 0, (short) 0);
         assertTrue(BrowserUtil.opened().contains("http://localhost:8112/licenses?product=SEC"));
         model.notifySetting(0, (short) 0, (short) 0);
         assertEquals(LoginState.LOGGED_OUT, login.getState());

         Listener view = (Listener) model.get(0, DialogModel.SELECTED_TARGET, (short) 0, (short) 0);
         view.set(ConnectionEventType.KEY_PAIR, new KeyPairHolder(null), 0L);
         assertFalse(model.get(0, DialogModel.ACTIVE, (short) 0, (short) 0));
         view.set(ConnectionEventType.CREDENTIALS, new Credentials("ann"), 0L);
         assertTrue(model.get(0, DialogModel.ACTIVE, (short) 0, (short) 0));

         SwingUtilities.invokeAndWait(() -> dialog[0].getComponents());
         for (var button : BannerButtons.find(dialog[0], "Check the licence server")) {
            SwingUtilities.invokeAndWait(button::doClick);
         }
         for (int i = 0; i < 250 && !LicenseServerStandIn.REFUSAL.equals(dialog[0].getNotification()); i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(20);
         }
         assertEquals(LicenseServerStandIn.REFUSAL, dialog[0].getNotification());

         assertEquals("The installed product has no view in the licence dialog",
            assertThrows(IllegalStateException.class, () -> new BrowserDialog(() -> true, login, 0x8adfL, cache, Map.of())).getMessage());
      }
      finally {
         server.stop();
      }
   }

   static final class BannerButtons {
      static List<javax.swing.JButton> find(java.awt.Container root, String text) {
         List<javax.swing.JButton> found = new java.util.ArrayList<>();
         for (java.awt.Component child : root.getComponents()) {
            if (child instanceof javax.swing.JButton button && text.equals(button.getText())) {
               found.add(button);
            }
            if (child instanceof java.awt.Container container) {
               found.addAll(find(container, text));
            }
         }
         return found;
      }
   }
}
