package com.app.core.license.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.core.license.AccountManager;
import com.app.core.license.AppConfig;
import com.app.core.license.session.StepFlowManager;
import com.app.core.license.ui.ServiceFactory;
import com.dalvarel.ui.AppContext;
import com.w.p.E.login.LoginState;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AccountSyncStateTest {
   final SubscriptionManagerTest licences = new SubscriptionManagerTest();

   @Test
   void theSyncKeepsTheChosenEntriesAndAsksTheAccountThatIsNotSignedInAgain() {
      StepFlowManager flows = new StepFlowManager();
      AccountSyncState sync = new AccountSyncState(0, (short) 0, new AccountManager(), new AppConfig(AppContext.DIALOG),
         licences.cache, (short) 0x8cb3, flows, new ServiceFactory());
      flows.start();
      assertEquals("Manage the licence on the account", licences.value(sync, sync.linkAction).text());
      assertEquals(List.of(SyncEntry.LICENSES, SyncEntry.SUBSCRIPTIONS, SyncEntry.TRIALS, SyncEntry.PLUGINS), licences.value(sync, sync.sections));
      assertFalse(licences.value(sync, sync.hasSelection));

      sync.updateEntry(SyncEntry.LICENSES, 0L, true);
      assertTrue(licences.value(sync, sync.hasSelection));
      sync.scheduleRefresh(0L);
      assertEquals(LoginState.LOGGED_OUT, licences.value(sync, sync.session).getLoginState());
      assertEquals(Set.of(SyncEntry.LICENSES), licences.value(sync, sync.selectedEntries));
      assertFalse(licences.value(sync, sync.loggedIn));

      sync.updateEntry(SyncEntry.LICENSES, 0L, false);
      assertFalse(licences.value(sync, sync.hasSelection));
   }
}
