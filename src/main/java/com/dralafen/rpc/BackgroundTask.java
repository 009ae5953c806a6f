package com.dralafen.rpc;

import com.dalvarel.client.core.CheckMode;
import com.dalvarel.client.core.LicenseRequest;
import com.dalvarel.client.core.LicenseSettings;
import com.dalvarel.client.core.LicenseSource;
import com.dalvarel.client.core.action.ActionKind;
import com.dalvarel.client.core.action.ActionType;
import com.dalvarel.client.core.action.LicenseOperation;
import com.dalvarel.common.data.LicenseData;
import com.intellij.openapi.application.Application;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.p.p.pR;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.logging.Logger;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * A product's licence check that runs in the background: it maps the stored licences to feature states, tells the
 * outcome, shows a notification while the product is not licensed and checks again later.
 */
public abstract class BackgroundTask {
  private static final Logger LOG = Logger.getLogger(BackgroundTask.class.getName());

  private final TaskOwner owner;
  protected volatile LicenseSnapshot snapshot;
  protected final LicenseSnapshot baseHandler;
  protected volatile boolean completed;
  protected final Scheduler scheduler = new Scheduler();
  protected final AtomicReference<Deferred<?>> pending = new AtomicReference<>();
  private final List<LicenseOperation> notifications = new CopyOnWriteArrayList<>();
  private volatile Collection<FeatureState> features = List.of();
  private volatile CheckMode mode = CheckMode.DEFAULT;

  protected BackgroundTask(TaskOwner owner) {
    this.owner = owner;
    this.baseHandler = new LicenseSnapshot(this, List.of());
  }

  protected abstract boolean isEnabled();

  public abstract LicenseSource getLicenseSource();

  protected abstract LicenseRequest createRequest();

  protected abstract LicenseOperation createOperation(LicenseSettings settings, ActionKind kind, ActionType type, CheckMode mode, String param);

  public abstract void checkLicense(CheckMode mode);

  protected abstract void refreshAsync();

  protected abstract void refreshBlocking();

  public LicenseSettings getSettings() {
    return owner.settings;
  }

  /** The notifications shown so far, each with its action. */
  public List<LicenseOperation> getNotifications() {
    return List.copyOf(notifications);
  }

  protected Collection<FeatureState> getHandlers() {
    return features;
  }

  /** Takes the feature states of a check: licensed when one of them holds a licence that counts. */
  protected LicenseStatus evaluate(Iterable<FeatureState> states) {
    List<FeatureState> evaluated = new ArrayList<>();
    states.forEach(evaluated::add);
    features = evaluated;
    LicenseSnapshot current = snapshot;
    if (current != null) {
      current.capture(evaluated);
    }
    for (FeatureState feature : evaluated) {
      if (feature.getPayload() != null) {
        return LicenseStatus.CONFIRMED;
      }
    }
    return LicenseStatus.UNLICENSED;
  }

  /** The features without a licence that counts if unlicensedOnly, else all; of those, the ones the filter takes. */
  protected Collection<FeatureState> collectFeatures(boolean unlicensedOnly, Predicate<FeatureState> filter) {
    List<FeatureState> collected = new ArrayList<>();
    for (FeatureState feature : features) {
      if ((!unlicensedOnly || feature.getPayload() == null) && (filter == null || filter.test(feature))) {
        collected.add(feature);
      }
    }
    return collected;
  }

  protected void setMode(CheckMode mode) {
    this.mode = mode;
  }

  protected CheckMode getMode() {
    return mode;
  }

  protected boolean isEligible(long key) {
    return isEnabled();
  }

  protected TaskOwner getPreferences() {
    return owner;
  }

  protected void reportError(boolean confirmed) {
    LOG.info("Licence check of " + owner.productCode + (confirmed ? ": licensed" : ": not licensed"));
  }

  protected long getCheckInterval() {
    return owner.settings.getCheckInterval();
  }

  protected void handleActivation(Application application) {
    showNotification(application, owner.settings, ActionKind.LICENSE, ActionType.ManageLicenses, null);
  }

  /** A forced check that did not find a licence runs again instead of notifying. */
  protected boolean shouldRecheck(LicenseStatus status, Collection<FeatureState> unlicensed) {
    return mode == CheckMode.FORCED && !status.isLicensed() && !unlicensed.isEmpty();
  }

  protected void showNotification(Application application, LicenseSettings settings, ActionKind kind, ActionType type, pR message) {
    notifications.add(createOperation(settings, kind, type, mode, message == null ? null : String.valueOf(message.p)));
  }

  /** Tells the outcome of the last check: the licence for the host, or false. */
  public Deferred<?> launchAsync() {
    CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred(null);
    pending.set(result);
    AppExecutorUtil.getAppExecutorService().execute(() -> {
      LicenseSnapshot current = snapshot;
      LicenseData data = current == null ? null : current.getPayload();
      result.complete(data == null ? Boolean.FALSE : new LicensingFacade(data.licensee(), data.text()));
    });
    return result;
  }

  protected void disposeAll(Collection<LicenseSnapshot> snapshots) {
    snapshots.forEach(LicenseSnapshot::dispose);
  }

  protected void disposeLicense() {
    scheduler.cancel();
  }

  /** Ends the checks, as the host does when it closes. */
  public void dispose() {
    disposeLicense();
  }

  /** Keeps the licences confirmed so far and runs the next check. */
  protected static final class Scheduler {
    private final List<String> confirmed = new CopyOnWriteArrayList<>();
    private volatile Future<?> next;

    void record(String description, LicenseData data, Date date) {
      confirmed.add(date + ": " + description);
    }

    void schedule(long delayMs, BackgroundTask task) {
      cancel();
      next = AppExecutorUtil.getAppScheduledExecutorService().schedule(() -> task.checkLicense(CheckMode.DEFAULT), delayMs, TimeUnit.MILLISECONDS);
    }

    void cancel() {
      Future<?> scheduled = next;
      if (scheduled != null) {
        scheduled.cancel(false);
      }
    }
  }
}
