package com.dralafen.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvarel.client.core.CheckMode;
import com.dalvarel.client.core.LicenseSettings;
import com.dalvarel.client.core.action.ActionType;
import com.dalvarel.client.core.registry.LicenseEntry;
import com.dalvarel.client.core.registry.LicenseReader;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Deferred;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseCheckTaskTest {
   @TempDir
   Path storage;

   @AfterEach
   void closeApplication() {
      ApplicationManager.setApplication(null);
   }

   @Test
   void withOnlyRefusedLicencesTheProductIsReportedUnlicensed() throws Exception {
      // a stored account token, which is no licence, and a licence token that is not signed by the licence root
      Files.writeString(storage.resolve("account.licence"), "product=SEC\nlicensee=ann\ntoken=kind\\=AP@2030-01-01;owner\\=ann;compliant\\=true\n"
                                                            + "issued=0\nexpires=4102444800000\n");
      Files.writeString(storage.resolve("forged.licence"), "product=SEC\nlicensee=ann\ntoken=kind\\=LP@2030-01-01;owner\\=ann;compliant\\=true;"
                                                           + "signature\\=key:AAAA:AAAA\nissued=0\nexpires=4102444800000\n");
      LicenseSettings settings = new LicenseSettings(storage, 60_000L);
      List<LicenseEntry> stored = new LicenseReader(storage, 0L).read();
      assertEquals(2, stored.size());

      ApplicationManager.setApplication(new Application());
      Project project = new Project();
      CountDownLatch refreshed = new CountDownLatch(1);
      LicenseCheckTask task = new LicenseCheckTask(settings, null, 7, "SEC", "start-up", stored, "key", CompletableFuture.completedFuture(project),
                                                   (p, blocking) -> refreshed.countDown(), (p, facade) -> { }, storage.resolve("cache").toFile());
      assertEquals(2, task.getLicenseSource().getLicenses().size());
      task.checkLicense(CheckMode.DEFAULT);

      assertEquals(List.of("not a licence token", "refused"), task.collectFeatures(true, null).stream().map(FeatureState::getReason).sorted().toList());
      ConcatIterator notification = (ConcatIterator) task.getNotifications().get(0);
      assertEquals(ActionType.ManageLicenses, notification.getType());
      assertEquals("SEC has no valid licence", notification.getMessage());

      Deferred<?> outcome = task.launchAsync();
      for (int i = 0; i < 100 && !outcome.isCompleted(); i++) {
         Thread.sleep(20);
      }
      assertEquals(Boolean.FALSE, outcome.getCompleted());

      task.refreshAsync();
      assertTrue(refreshed.await(5, TimeUnit.SECONDS));
      assertTrue(task.isEnabled());
      task.disposeLicense();
      assertFalse(task.isEnabled());
   }
}
