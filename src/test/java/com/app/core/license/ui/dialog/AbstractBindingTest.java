package com.app.core.license.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.common.model.Item;
import com.app.core.license.AppInfo;
import com.app.core.license.LicenseEntry;
import com.app.core.license.ui.LicenseInfo;
import com.app.plugin.core.stats.TrialType;
import com.dalvarel.ui.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractBindingTest {
   final AppInfo app = new AppInfo("SEC", "Security");
   final Item item = new Item("Security licence", "for ann");
   final LicenseInfo licences = new LicenseInfo() {
      public LicenseEntry findEntry(AppInfo product) { return product == app ? () -> item : null; }
      public String describe(AppInfo product) { return "Licences of " + product; }
      public AppInfo getActiveApp() { return app; }
   };

   <T> T value(AbstractBinding binding, Property<T> property) {
      return binding.get(0, property, (short) 0, (short) 0);
   }

   @Test
   void valuesSetReachTheirListenersAndTheValuesDerivedFromThem() {
      AbstractBinding binding = new AbstractBinding(() -> true, app, 0L, licences, AppContext.DIALOG) { };
      assertEquals("Licences of Security", value(binding, ConnectionEventType.DESCRIPTION));
      assertEquals(item, value(binding, ConnectionEventType.RESULT).getValue());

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

      List<TrialType> trials = new ArrayList<>();
      binding.addListener(ConnectionEventType.TRIAL_TYPE, trials::add, 0L);
      binding.dispatch(TrialType.EXTENDED, 0L);
      assertEquals(List.of(TrialType.EXTENDED), trials);
      assertTrue(binding.isEnabled(0L));
      assertNull(AbstractBinding.invokeHandle(0L, new AppInfo("OTHER", "Other"), licences));
   }
}
