package com.w.p.E.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.plugin.core.rpc.LicenseInfo;
import com.dalvarel.ui.AuthCredentials;
import com.dralafen.rpc.TaskSubmitter;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class DeferredTaskTest {
   /** The key under which the progress message finds its strings. */
   static final long MESSAGE_KEY = 0x7f58L;

   static final class Recorder implements ProbeFilter {
      final List<String> events = new CopyOnWriteArrayList<>();
      final CountDownLatch ended = new CountDownLatch(1);

      public void onProcess(int keyHigh, LicenseInfo<AuthCredentials> result, short keyMid, short keyLow) {
         events.add("process " + (result.getError() == null ? "-" : result.getError().getMessage()));
      }

      public void onEnd(long key, boolean cancelled) {
         events.add("end cancelled=" + cancelled);
         ended.countDown();
      }

      public void onNotify(OnlineChecker checker, int keyHigh, short keyMid, short keyLow) {
         events.add("waiting");
      }
   }

   @Test
   void theAccountCheckEndsNotSignedInAndTellsTheListener() throws Exception {
      Recorder recorder = new Recorder();
      DeferredTask task = new DeferredTask(recorder, new AccountCheck(), true, "Account");
      assertTrue(task.isReady());
      assertEquals("Checking the account (can be cancelled)", task.getMessage(MESSAGE_KEY));
      task.schedule("token", 0L);
      assertTrue(recorder.ended.await(5, TimeUnit.SECONDS));
      assertEquals(List.of("waiting", "process Not signed in", "end cancelled=false"), recorder.events);
      assertTrue(task.isFinished(0L));
   }

   @Test
   void cancelEndsACheckStillWaitingForItsAnswer() {
      CompletableFuture<LicenseInfo<AuthCredentials>> never = new CompletableFuture<>();
      TaskSubmitter<AuthCredentials> silent = new TaskSubmitter<>() {
         public String getDescription() { return null; }
         public boolean isReady() { return true; }
         public CompletableFuture<LicenseInfo<AuthCredentials>> submit(String text) { return never; }
      };
      Recorder recorder = new Recorder();
      DeferredTask task = new DeferredTask(recorder, silent, false, "Account");
      assertEquals("Account in progress...", task.getMessage(MESSAGE_KEY));
      task.schedule("token", 0L);
      assertFalse(task.isFinished(0L));
      task.cancel(0L);
      assertTrue(never.isCancelled());
      assertEquals(List.of("waiting", "process -", "end cancelled=true"), recorder.events);
      assertThrows(IllegalArgumentException.class, () -> task.schedule(null, 0L));
   }
}
