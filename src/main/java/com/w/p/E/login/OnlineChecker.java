package com.w.p.E.login;

import com.app.plugin.core.rpc.LicenseInfo;
import com.dalvarel.ui.AuthCredentials;
import com.dralafen.rpc.TaskException;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/** A check that waits for an answer online and hands each answer to {@link #process}. */
public abstract class OnlineChecker {
   /** Where a failed answer is reported, under the id of this check's session. */
   protected final List<Environment> environments = new CopyOnWriteArrayList<>();
   protected final Session session = new Session();
   protected final List<ProbeFilter> filter = new CopyOnWriteArrayList<>();

   protected OnlineChecker(ProbeFilter probeFilter) {
      filter.add(probeFilter);
   }

   protected abstract void process(LicenseInfo<AuthCredentials> result);

   public abstract boolean isFinished(long key);

   public abstract void cancel(long key);

   abstract void notifyListeners(int keyHigh, short keyMid, short keyLow);

   /** Tells the listeners that the check waits for the answer, and processes the answer when it comes. */
   protected Future<?> track(long key, CompletableFuture<LicenseInfo<AuthCredentials>> answer) {
      notifyListeners((int) (key >>> 32), (short) (key << 32 >>> 48), (short) (key << 48 >>> 48));
      answer.whenComplete((result, failure) -> {
         if (failure == null) {
            process(result);
         }
         else if (!answer.isCancelled()) {
            process(LicenseInfo.fromError(new TaskException(String.valueOf(failure.getMessage()))));
         }
      });
      return answer;
   }

   public interface Environment {
      void attach(String sessionId);
   }

   public static final class Session {
      private final String id = UUID.randomUUID().toString();

      public String getId() {
         return id;
      }
   }
}
