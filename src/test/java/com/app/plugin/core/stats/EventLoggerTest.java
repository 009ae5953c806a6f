package com.app.plugin.core.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.core.license.ui.dialog.EventFieldIds;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class EventLoggerTest {

   static List<String> loggedAfter(int before, int count) throws InterruptedException {
      for (int i = 0; i < 250 && VarargEventId.logged().size() < before + count; i++) {
         Thread.sleep(20);
      }
      List<String> logged = VarargEventId.logged();
      return logged.subList(before, logged.size()).stream().map(line -> line.replaceAll("session_id=\\d+, elapsed_time=\\d+(, )?", "")).sorted().toList();
   }

   @Test
   void eachCallRecordsItsEventWithItsFields() throws Exception {
      ApplicationManager.setApplication(new Application());
      try {
         EventLogger logger = LicenseTracker.getInstance();
         int before = VarargEventId.logged().size();
         logger.logDecision(true, false, 0L);
         logger.startEvent(0, Screen.LicenseDialog, (short) 0, (short) 0, LicenseAction.StartTrial, "trial", null);
         logger.logDetails(0, (short) 0, true, (short) 0, true, Set.of(EventFieldIds.SERVER));
         logger.logAction(0L, LicenseAction.LogIn);
         logger.logError(0, (short) 0, (short) 0);
         logger.logStart(true, Screen.LicenseDialog, 0L, LicenseType.Trial, TrialType.STANDARD);
         logger.initTracker();
         logger.updateTracker(true);
         logger.stopTracker(true, 0L);
         logger.endEvent(0L, false);
         assertEquals(List.of(
            "action.logged [action=LogIn]",
            "details.reported [logged_in=true, authorized=true, has_file=false, has_environment=false, has_server=true, has_manual=false]",
            "error []",
            "event.started [action=StartTrial, name=trial, input_event=null, band=LicenseDialog]",
            "finished [success=false, band=LicenseDialog]",
            "license.started [success=true, band=LicenseDialog, license_type=Trial, trial_type=STANDARD]",
            "toggled [value=true, extra_value=true]"), loggedAfter(before, 7));
         assertTrue(VarargEventId.flushAll() >= 7);
      }
      finally {
         ApplicationManager.setApplication(null);
      }
   }
}
