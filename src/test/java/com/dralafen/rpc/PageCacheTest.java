package com.dralafen.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.account.license.LicenseInfo;
import com.app.core.model.AppInfo;
import com.app.core.model.Event;
import com.app.core.model.Handler;
import com.dalvarel.ui.LicenseKind;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class PageCacheTest {
   record Licence(String getName, LicenseKind getKind, boolean isValid) implements LicenseInfo {
   }

   /** A handler that finds the given licence once started. */
   static final class Source implements Handler<LicenseInfo> {
      final LicenseInfo found;
      int starts;
      LicenseInfo license;

      Source(LicenseInfo found) {
         this.found = found;
      }

      public void start() { starts++; license = found; }
      public void reset() { }
      public LicenseInfo getLicense() { return license; }
   }

   final AppInfo product = new AppInfo("SEC", "Security");
   final Source none = new Source(null);
   final Source expired = new Source(new Licence("Expired licence", LicenseKind.LICENSE, false));
   final Source trial = new Source(new Licence("Trial", LicenseKind.TRIAL, false));
   final Owner owner = new Owner(List.of(new Entry(product, new Licence("Security", LicenseKind.FREE_USAGE, false), List.of(none, expired, trial))));
   final BlockingQueue<Event> events = new LinkedBlockingQueue<>();

   PageCache cache() {
      owner.addListener(events::add);
      return new PageCache(owner, product, LicenseKind.LICENSE, new Event("update"), "plugins");
   }

   @Test
   void refreshStartsEveryHandlerAndAttachesTheFirstWhoseLicenceIsPresentButNotValid() {
      PageCache cache = cache();
      assertEquals(List.of(product), List.copyOf(cache.getKeys()));
      assertEquals("Security", cache.getTitle(product));
      assertFalse(cache.getEntry(product).attached());
      cache.refresh(product);
      assertEquals(List.of(1, 1, 1), List.of(none.starts, expired.starts, trial.starts));
      assertTrue(cache.getEntry(product).attached());
      assertEquals("Expired licence", cache.getTitle(product));
      assertFalse(cache.hasEntry(product));
      assertEquals(List.of(new Event("changed"), new Event("changed")), List.copyOf(events));
   }

   @Test
   void scheduledUpdatesDetachLicencesThatNoLongerHoldOrResetAll() throws Exception {
      PageCache cache = cache();
      cache.refresh(product);
      events.clear();
      cache.scheduleUpdate(false);
      assertEquals(new Event("update"), events.poll(5, TimeUnit.SECONDS));
      assertFalse(cache.getEntry(product).attached());

      cache.attachItem(product, trial);
      assertEquals(LicenseKind.TRIAL, cache.getEntry(product).kind());
      cache.scheduleUpdate(true);
      events.poll(5, TimeUnit.SECONDS);
      assertEquals(new Event("reset"), events.poll(5, TimeUnit.SECONDS));
      assertFalse(cache.getEntry(product).attached());
   }

   @Test
   void refusesAMissingScope() {
      assertEquals("Argument for @NotNull parameter 'scope' of com/dralafen/rpc/PageCache.<init> must not be null",
         assertThrows(IllegalArgumentException.class, () -> new PageCache(owner, product, null, null, "plugins")).getMessage());
   }
}
