package com.app.core.license.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.common.model.Item;
import com.app.core.license.AppInfo;
import com.app.core.model.Event;
import com.app.plugin.core.stats.TrialType;
import com.dalvarel.ui.CacheListener;
import com.dalvarel.ui.LicenseKind;
import com.dralafen.rpc.Entry;
import com.dralafen.rpc.Owner;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SubscriptionManagerTest {
   /** The key under which the manager finds its messages. */
   static final long KEY = 0x406bL;

   record Licence(String getName, LicenseKind getKind, boolean isValid) implements com.app.account.license.LicenseInfo {
   }

   final AppInfo app = new AppInfo("SEC", "Security");
   final CacheListener cache = new Owner(List.of(new Entry(app, new Licence("No licence", LicenseKind.LICENSE, false), List.of())))
      .createCache(app, LicenseKind.LICENSE, new Event("update"), "dialog");
   final TrialState trial = new TrialState();
   final LicenseServerConnection server = new LicenseServerConnection("http://localhost:8111");

   <T> T value(EventTarget binding, Property<T> property) {
      return binding.getValue(0, property, (short) 0, (short) 0);
   }

   @Test
   void valuesSetReachTheirListenersAndTheValuesDerivedFromThem() {
      SubscriptionManager binding = new SubscriptionManager(() -> true, app, cache, KEY, List.of(trial, server));
      assertEquals("Security: not licensed", value(binding, ConnectionEventType.DESCRIPTION));
      assertEquals(new Item("No licence", "not valid"), value(binding, ConnectionEventType.RESULT).getValue());

      List<Object> effective = new ArrayList<>();
      binding.listen(ConnectionEventType.EFFECTIVE, effective::add, 0L);
      binding.set(ConnectionEventType.BASE, "base entry", 0L);
      binding.set(ConnectionEventType.OVERRIDE, "chosen entry", 0L);
      binding.set(ConnectionEventType.OVERRIDE, null, 0L);
      assertEquals(List.of("base entry", "chosen entry", "base entry"), effective);

      assertNull(value(binding, ConnectionEventType.ACTION));
      binding.set(ConnectionEventType.ITEM, new Item("Other licence", ""), 0L);
      value(binding, ConnectionEventType.ACTION).run();
      assertEquals(new Item("Other licence", ""), value(binding, ConnectionEventType.RESULT).getValue());
      assertNull(value(binding, ConnectionEventType.ITEM));
      assertTrue(binding.isEnabled(0L));
   }

   @Test
   void theSubscriptionGroupsItsViewsTellsThePendingLicenceAndSharesTheTrialType() {
      SubscriptionManager manager = new SubscriptionManager(() -> true, app, cache, KEY, List.of(trial, server));
      assertEquals(List.of(LicenseKind.LICENSE, LicenseKind.TRIAL), value(manager, Listener.AVAILABLE_KINDS));
      assertSame(trial, value(manager, Listener.ACTIVE_HANDLER));
      assertEquals("Security has no valid licence", value(manager, LicenseEventName.NOTIFICATION).getText());

      trial.fire(ConnectionEventType.TRIAL_TYPE, TrialType.EXTENDED, 0L);
      assertEquals(TrialType.EXTENDED, value(manager, ConnectionEventType.TRIAL_TYPE));
      manager.dispatch(TrialType.STANDARD, 0L);
      assertEquals(TrialType.STANDARD, value(manager, ConnectionEventType.TRIAL_TYPE));

      assertEquals("The licence view of Security has no licence server view",
         assertThrows(IllegalStateException.class, () -> new SubscriptionManager(() -> true, app, cache, KEY, List.of(trial))).getMessage());
   }
}
