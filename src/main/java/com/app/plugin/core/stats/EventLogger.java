/*
 * Builds usage-statistics events about license flows and hands them to the platform's event log.
 * Each logXxx method takes a key, either as one long or as an int and two shorts packed into one,
 * XORs it with per-call constants, and splits the results into the key parts passed to
 * newEventBuilder, to every EventBuilder.add call and to logEvent. newEventBuilder seeds every
 * event with the session id and the milliseconds since construction, and logEvent submits the
 * finished list through RuntimeFlags.runOnAppExecutor. Two mutable references, currentEvent and
 * tracker, are set by startEvent and initTracker and cleared by endEvent and stopTracker.
 * EventFieldRegistry's counter and state decide whether details are logged and whether those
 * objects are finished, stopped or called.
 */
package com.app.plugin.core.stats;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.app.plugin.core.AccountHolder;
import com.app.plugin.core.reflect.ReflectionHelper;
import com.app.core.platform.ui.RuntimeFlags;
import com.app.core.license.ui.dialog.EventFieldIds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends one event per logXxx call; instances can be created only from this package, since the
 * constructor is package-private.
 */
public class EventLogger {
  /**
   * Current StatTracker, or null before initTracker or after stopTracker; volatile so that methods
   * reading it into a local see the latest assignment.
   */
  private volatile StatTracker tracker;
  /**
   * Shared by all instances; the constructor's reflective call runs against it to obtain each
   * logger's session id.
   */
  private static final AtomicInteger counter = new AtomicInteger(0);
  /**
   * Construction time in milliseconds; newEventBuilder subtracts it to give ELAPSED_TIME, so a
   * logger created at 1000 reports 3500 for an event built at 4500.
   */
  private final long startTime = System.currentTimeMillis();
  /**
   * Fixed for the logger's lifetime and attached to every event as SESSION_ID.
   */
  private final int sessionId;
  /**
   * The event opened by startEvent until endEvent clears it; finish also acts on it.
   */
  private volatile ActiveEvent currentEvent;

  /**
   * Resolves a method through ReflectionHelper and invokes it with no arguments on the shared
   * counter, casting the result to Integer for sessionId. Which method runs is decided by the
   * helper from the two long values.
   */
  EventLogger()
  {
    try {
      long l = 100549830614932L;
      Object[] args = ReflectionHelper.noArgs();
      Method method = ReflectionHelper.resolveMethod(-6980968504705192767L, l);
      int value;
      try {
        value = (Integer) method.invoke(counter, args);
      } catch (InvocationTargetException e) {
        // Unwrapping the reflective wrapper lets the invoked method's own exception leave the
        // constructor as itself.
        throw e.getTargetException();
      }
      sessionId = value;
    } catch (Throwable t) {
      // Any failure, checked or not, is rethrown through sneakyThrow, so construction fails with
      // that throwable rather than with a wrapper.
      throw sneakyThrow(t);
    }
  }

  /**
   * The log call is deferred into a lambda and passed to runOnAppExecutor together with a key
   * derived from l; when and on which thread it runs is up to that method. List is a raw type, so
   * the list reaches vive.log unchecked.
   */
  private static void logEvent(long l, VarargEventId vive, List list)
  {
    RuntimeFlags.runOnAppExecutor(() -> vive.log(list), l ^ 0x76c7bd260a8fL);
  }

  // The three parts form one 48-bit key; keys derived from it are handed on to the callees.
  @NotNull
  private EventBuilder newEventBuilder(int s, short sr, short sh)
  {
    // Packs the int into the high bits, the first short into bits 16 to 31 and the second into
    // bits 0 to 15; the shift pairs drop sign extension. For example s=1, sr=2, sh=3 packs to
    // 0x100020003 before the XOR.
    long l = ((long) s << 32 | (long) sr << 48 >>> 32 | (long) sh << 48 >>> 48) ^ 0x3c92b7a78f66L;
    // Splitting reverses the packing: the top 32 bits become the int, l<<32>>>48 extracts bits 16
    // to 31 and l<<48>>>48 bits 0 to 15, each narrowed to short.
    int fieldHigh = (int) (l >>> 32);
    short fieldMid = (short) (l << 32 >>> 48);
    short fieldLow = (short) (l << 48 >>> 48);

    // Every event built here starts with the session id and the elapsed milliseconds, both added
    // with the same derived field key parts.
    return new EventBuilder()
      .add(EventFieldRegistry.SESSION_ID, fieldHigh, fieldMid, sessionId, fieldLow)
      .add(EventFieldRegistry.ELAPSED_TIME, fieldHigh, fieldMid, System.currentTimeMillis() - startTime, fieldLow);
  }

  /**
   * Delegates to the static LicenseTracker.flush; none of this logger's fields are touched.
   */
  public void flush()
  {
    LicenseTracker.flush();
  }

  public void logSettingsChange(boolean app, boolean project, boolean caches, long l)
  {
    // Three keys come from l by XOR with distinct constants: one for newEventBuilder, one split
    // for every add call, and one for logEvent.
    long builderKey = l ^ 0x38d848a3b6eeL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x44aff043988L;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x6a18b0b51f9bL;
    // After the two base fields, app goes in as SUCCESS, project as PROJECT_SCOPE and caches as
    // CLEAR_CACHES, in that order.
    List list = newEventBuilder(builderHigh, builderMid, builderLow)
      .add(EventFieldRegistry.SUCCESS, fieldHigh, fieldMid, app, fieldLow)
      .add(EventFieldRegistry.PROJECT_SCOPE, fieldHigh, fieldMid, project, fieldLow)
      .add(EventFieldRegistry.CLEAR_CACHES, fieldHigh, fieldMid, caches, fieldLow)
      .build();
    logEvent(logKey, EventFieldRegistry.SETTINGS_CHANGED, list);
  }

  /**
   * n goes to TOGGLE_VALUE and name to TOGGLE_EXTRA_VALUE; the key l sits between them in the
   * signature.
   */
  public void logToggle(boolean n, long l, boolean name)
  {
    long builderKey = l ^ 0x3ed0c05f48faL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x24277f8c79cL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x6c103849e18fL;
    List list = newEventBuilder(builderHigh, builderMid, builderLow)
      .add(EventFieldRegistry.TOGGLE_VALUE, fieldHigh, fieldMid, n, fieldLow)
      .add(EventFieldRegistry.TOGGLE_EXTRA_VALUE, fieldHigh, fieldMid, name, fieldLow)
      .build();
    logEvent(logKey, EventFieldRegistry.TOGGLED, list);
  }

  /**
   * Logs CANCELLED with only the session id and elapsed time; the key parts are extracted inline
   * instead of into locals.
   */
  public void logCancel(long l)
  {
    long builderKey = l ^ 0x5c9d83d30a72L;
    logEvent(l ^ 0xe5d7bc5a307L, EventFieldRegistry.CANCELLED,
      newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
      .build());
  }

  /**
   * Same shape as logCancel with its own constants, logging RESTARTED.
   */
  public void logRestart(long l)
  {
    long builderKey = l ^ 0x45d1bcec9c6dL;
    logEvent(l ^ 0x171144fa3518L, EventFieldRegistry.RESTARTED,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  public void logSessionStart(int s, short sr, short sh)
  {
    // The key arrives already split into three parts and is repacked before the builder and log
    // keys are derived.
    long l = (long) s << 32 | (long) sr << 48 >>> 32 | (long) sh << 48 >>> 48;
    long builderKey = l ^ 0x43ced771e11bL;
    logEvent(l ^ 0x110e2f67486eL, EventFieldRegistry.SESSION_STARTED,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  /**
   * Same shape as logCancel, logging FAILED.
   */
  public void logFailure(long l)
  {
    long builderKey = l ^ 0x7612dafe39c2L;
    logEvent(l ^ 0x24d222e890b7L, EventFieldRegistry.FAILED,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  public void logDecision(boolean login, boolean auth, long l)
  {
    // Forwards to logDetails with the key split into its three parts; passing null for the set
    // means the four HAS_ fields are never added on this path.
    long detailsKey = l ^ 0x5521e5fa0d1L;
    logDetails((int) (detailsKey >>> 32), (short) (detailsKey << 32 >>> 48), login, (short) (detailsKey << 48 >>> 48), auth, null);
  }

  /**
   * The key arrives as n, nm and c, which are not adjacent in the signature: c is the fourth
   * argument, between the two booleans.
   */
  public void logDetails(int n, short nm, boolean a, short c, boolean b, @Nullable Set vg)
  {
    try {
      long l = (long) n << 32 | (long) nm << 48 >>> 32 | (long) c << 48 >>> 48;
      long builderKey = l ^ 0x46c15eb3e5e8L;
      int builderHigh = (int) (builderKey >>> 32);
      short builderMid = (short) (builderKey << 32 >>> 48);
      short builderLow = (short) (builderKey << 48 >>> 48);
      long fieldKey = l ^ 0x7a53e9146a8eL;
      int fieldHigh = (int) (fieldKey >>> 32);
      short fieldMid = (short) (fieldKey << 32 >>> 48);
      short fieldLow = (short) (fieldKey << 48 >>> 48);
      long logKey = l ^ 0x1401a6a54c9dL;
      // Read before building, so the gate below uses the value seen at entry.
      int flowCounter = EventFieldRegistry.getCounter();
      EventBuilder eb = newEventBuilder(builderHigh, builderMid, builderLow)
        .add(EventFieldRegistry.LOGGED_IN, fieldHigh, fieldMid, a, fieldLow)
        .add(EventFieldRegistry.AUTHORIZED, fieldHigh, fieldMid, b, fieldLow);
      // nothing is logged while the shared counter is zero
      if (flowCounter == 0) {
        return;
      }
      // Each of the four checks resolves a method with the same two longs, invokes it on vg with
      // one EventFieldIds value and adds the boolean result as a field. A null set skips all four,
      // leaving only LOGGED_IN and AUTHORIZED beyond the base fields.
      if (vg != null) {
        Object[] fileArgs = ReflectionHelper.args(EventFieldIds.FILE);
        Method fileCheck = ReflectionHelper.resolveMethod(9027037153117576828L, l);
        boolean hasFile;
        try {
          // The cast to Boolean requires the resolved method to return a Boolean; any other result
          // raises ClassCastException, which leaves through the outer catch.
          hasFile = (Boolean) fileCheck.invoke(vg, fileArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        eb.add(EventFieldRegistry.HAS_FILE, fieldHigh, fieldMid, hasFile, fieldLow);

        Object[] environmentArgs = ReflectionHelper.args(EventFieldIds.ENVIRONMENT);
        // The method is resolved again instead of reusing the previous one; its result becomes
        // HAS_ENVIRONMENT.
        Method environmentCheck = ReflectionHelper.resolveMethod(9027037153117576828L, l);
        boolean hasEnvironment;
        try {
          hasEnvironment = (Boolean) environmentCheck.invoke(vg, environmentArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        eb.add(EventFieldRegistry.HAS_ENVIRONMENT, fieldHigh, fieldMid, hasEnvironment, fieldLow);

        Object[] serverArgs = ReflectionHelper.args(EventFieldIds.SERVER);
        Method serverCheck = ReflectionHelper.resolveMethod(9027037153117576828L, l);
        boolean hasServer;
        try {
          hasServer = (Boolean) serverCheck.invoke(vg, serverArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        eb.add(EventFieldRegistry.HAS_SERVER, fieldHigh, fieldMid, hasServer, fieldLow);

        Object[] manualArgs = ReflectionHelper.args(EventFieldIds.MANUAL);
        Method manualCheck = ReflectionHelper.resolveMethod(9027037153117576828L, l);
        boolean hasManual;
        try {
          hasManual = (Boolean) manualCheck.invoke(vg, manualArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        eb.add(EventFieldRegistry.HAS_MANUAL, fieldHigh, fieldMid, hasManual, fieldLow);
      }
      // Reached only with a nonzero counter; the list is built here, after any optional checks
      // have been appended.
      logEvent(logKey, EventFieldRegistry.DETAILS_REPORTED,
          eb.build());
    } catch (Throwable t) {
      // Exceptions from reflective resolution or from the checks propagate as themselves through
      // sneakyThrow.
      throw sneakyThrow(t);
    }
  }

  /**
   * wasSwitch is recorded under SUCCESS, the same field logSettingsChange uses for app.
   */
  public void logState(long l, boolean wasSwitch)
  {
    long builderKey = l ^ 0x4ff06465625cL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x7362d3c2ed3aL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x1d309c73cb29L;
    List list = newEventBuilder(builderHigh, builderMid, builderLow)
        .add(EventFieldRegistry.SUCCESS, fieldHigh, fieldMid, wasSwitch, fieldLow)
        .build();
    logEvent(logKey, EventFieldRegistry.STATE_REPORTED, list);
  }

  /**
   * b is required and action may be null; both are passed to add as given, so how a null ACTION is
   * encoded is up to EventBuilder.
   */
  public void logRequest(@NotNull Band b, @Nullable LicenseAction action, long l)
  {
    long builderKey = l ^ 0x4897a1714f84L;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x740516d6c0e2L;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x1a575967e6f1L;
    logEvent(logKey, EventFieldRegistry.REQUEST_SENT,
        newEventBuilder(builderHigh, builderMid, builderLow)
          .add(EventFieldRegistry.BAND, fieldHigh, fieldMid, b, fieldLow)
          .add(EventFieldRegistry.ACTION, fieldHigh, fieldMid, action, fieldLow)
          .build());
  }

  /**
   * The key parts are n, nm and c, with the Band between nm and c; only BAND is added beyond the
   * base fields.
   */
  public void logSubject(int n, short nm, @NotNull Band uh, short c)
  {
    long l = (long) n << 32 | (long) nm << 48 >>> 32 | (long) c << 48 >>> 48;
    long builderKey = l ^ 0x5dfe4400ed28L;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x616cf3a7624eL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0xf3ebc16445dL;
    logEvent(logKey, EventFieldRegistry.SUBJECT_LOGGED,
        newEventBuilder(builderHigh, builderMid, builderLow)
          .add(EventFieldRegistry.BAND, fieldHigh, fieldMid, uh, fieldLow)
          .build());
  }

  /**
   * Same fields as logRequest, BAND then ACTION, but logged as RESULT_RECEIVED with its own
   * constants.
   */
  public void logResult(@NotNull Band t, @Nullable LicenseAction record, long l)
  {
    long builderKey = l ^ 0x6e08768fb08dL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x529ac1283febL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x3cc88e9919f8L;
    logEvent(logKey, EventFieldRegistry.RESULT_RECEIVED,
        newEventBuilder(builderHigh, builderMid, builderLow)
        .add(EventFieldRegistry.BAND, fieldHigh, fieldMid, t, fieldLow)
        .add(EventFieldRegistry.ACTION, fieldHigh, fieldMid, record, fieldLow)
        .build());
  }

  /**
   * Here the key is named nm and comes first; e and a may be null, b may not.
   */
  public void logEventWith(long nm, @Nullable FusInputEvent e, @Nullable LicenseAction a, @NotNull Band b)
  {
    long builderKey = nm ^ 0xf625f6777cbL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = nm ^ 0x33f0e8c0f8adL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = nm ^ 0x5da2a771debeL;
    logEvent(logKey, EventFieldRegistry.INPUT_HANDLED,
    newEventBuilder(builderHigh, builderMid, builderLow)
      .add(EventFieldRegistry.INPUT_EVENT, fieldHigh, fieldMid, e, fieldLow)
      .add(EventFieldRegistry.ACTION, fieldHigh, fieldMid, a, fieldLow)
      .add(EventFieldRegistry.BAND, fieldHigh, fieldMid, b, fieldLow)
      .build());
  }

  public void finish()
  {
    // With registry state zero and no active event, this returns without effect; otherwise the
    // event read from currentEvent is finished.
    int state = EventFieldRegistry.getState();
    ActiveEvent e = this.currentEvent;
    if (state == 0)
    {
      if (e == null)
      {
        return;
      }
      e = this.currentEvent;
    }
    e.finish();
  }

  /**
   * The key is split as s, se and sh among the other arguments. The new ActiveEvent replaces any
   * earlier one before EVENT_STARTED is logged, and it receives this logger along with the band,
   * action, name and input event.
   */
  public void startEvent(int s, @NotNull Band rn, short se, short sh, @Nullable LicenseAction a, @Nullable String name, @Nullable FusInputEvent ii) {
    long l = (long) s << 32 | (long) se << 48 >>> 32 | (long) sh << 48 >>> 48;
    long builderKey = l ^ 0x339eb145a1f6L;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0xf0c06e22e90L;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x615e49530883L;
    // Captured before the event is logged; the increment below is applied to this snapshot, not to
    // a fresh read.
    int flowCounter = EventFieldRegistry.getCounter();
    currentEvent = new ActiveEvent(this, rn, a, name, ii);

    List list = newEventBuilder(builderHigh, builderMid, builderLow)
        .add(EventFieldRegistry.ACTION, fieldHigh, fieldMid, a, fieldLow)
        .add(EventFieldRegistry.NAME, fieldHigh, fieldMid, name, fieldLow)
        .add(EventFieldRegistry.INPUT_EVENT, fieldHigh, fieldMid, ii, fieldLow)
        .add(EventFieldRegistry.BAND, fieldHigh, fieldMid, rn, fieldLow)
        .build();
    logEvent(logKey, EventFieldRegistry.EVENT_STARTED, list);

    // Only when no account is held does the counter rise by one, for example from 0 to 1, which
    // changes what logDetails and the tracker methods do, since both test it.
    if (AccountHolder.getAccount() == null) {
      flowCounter++;
      EventFieldRegistry.setCounter(flowCounter);
    }
  }

  public void endEvent(long l, boolean success) {
    // The key passed to end is l XORed with a constant, as one long.
    long nm = l ^ 0x194e25fbd988L;

    // The event is ended only when the registry state is zero, but the reference is cleared in
    // every case, so a later finish or endEvent sees no event.
    if (EventFieldRegistry.getState() == 0 && currentEvent != null)
      currentEvent.end(nm, success);
    currentEvent = null;
  }

  public void resetTracker() {
    int flowCounter = EventFieldRegistry.getCounter();
    // The volatile field is read once into a local, since stopTracker can set it to null; with a
    // nonzero counter and no tracker the call is skipped.
    StatTracker current = tracker;
    if (flowCounter != 0) {
      if (current == null)
        return;
      current = tracker;
    }
    current.reset();
  }

  /**
   * Same gating as resetTracker, forwarding b to update.
   */
  public void updateTracker(boolean b)
  {
    int flowCounter = EventFieldRegistry.getCounter();
    StatTracker current = tracker;
    if (flowCounter != 0) {
      if (current == null)
        return;
      current = tracker;
    }
    current.update(b);
  }

  /**
   * Same gating as resetTracker, calling flush on the tracker.
   */
  public void flushTracker()
  {
    int flowCounter = EventFieldRegistry.getCounter();
    StatTracker current = tracker;
    if (flowCounter != 0) {
      if (current == null)
        return;
      current = tracker;
    }
    current.flush();
  }

  /**
   * Replaces any existing tracker without stopping it; the new one is bound to this logger.
   */
  public void initTracker() {
    tracker = new StatTracker(this);
  }

  /**
   * Stops the tracker only when the registry state is zero, passing a key derived from l, and
   * clears the field in every case.
   */
  public void stopTracker(boolean b, long l)
  {
    long nm = l ^ 0xa381dbd2622L;

    if (EventFieldRegistry.getState() == 0 && tracker != null)
      tracker.stop(nm, b);
    tracker = null;
  }

  /**
   * Adds four fields after the base ones: wasLaunch as SUCCESS, the band, the license type and the
   * trial type, which may be null.
   */
  public void logStart(boolean wasLaunch, @NotNull Band b, long l, @NotNull LicenseType lt, @Nullable TrialType trialType)
  {
    long builderKey = l ^ 0x39d0742e6ae7L;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x542c389e581L;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x6b108c38c392L;
    logEvent(logKey, EventFieldRegistry.LICENSE_STARTED,
        newEventBuilder(builderHigh, builderMid, builderLow)
          .add(EventFieldRegistry.SUCCESS, fieldHigh, fieldMid, wasLaunch, fieldLow)
          .add(EventFieldRegistry.BAND, fieldHigh, fieldMid, b, fieldLow)
          .add(EventFieldRegistry.LICENSE_TYPE, fieldHigh, fieldMid, lt, fieldLow)
          .add(EventFieldRegistry.TRIAL_TYPE, fieldHigh, fieldMid, trialType, fieldLow)
          .build());
  }

  /**
   * The key parts are i, s and se, with s as the middle part and se as the low part despite their
   * positions.
   */
  public void logFinish(boolean check, int i, short s, @NotNull Band b, short se)
  {
    long l = (long) i << 32 | (long) s << 48 >>> 32 | (long) se << 48 >>> 48;
    long builderKey = l ^ 0xe94ba335acaL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x32060d94d5acL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x5c544225f3bfL;

    logEvent(logKey, EventFieldRegistry.FINISHED,
        newEventBuilder(builderHigh, builderMid, builderLow)
          .add(EventFieldRegistry.SUCCESS, fieldHigh, fieldMid, check, fieldLow)
          .add(EventFieldRegistry.BAND, fieldHigh, fieldMid, b, fieldLow)
          .build());
  }

  /**
   * Logs METRICS with wasLaunch as SUCCESS and the license type; ls carries no nullness
   * annotation, so a null is handed to EventBuilder as it is.
   */
  public void logMetrics(boolean wasLaunch, LicenseType ls, long l)
  {
    long builderKey = l ^ 0x4eb60fb99c91L;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x7224b81e13f7L;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x1c76f7af35e4L;
    EventBuilder eb = newEventBuilder(builderHigh, builderMid, builderLow)
          .add(EventFieldRegistry.SUCCESS, fieldHigh, fieldMid, wasLaunch, fieldLow)
          .add(EventFieldRegistry.LICENSE_TYPE, fieldHigh, fieldMid, ls, fieldLow);
    logEvent(logKey, EventFieldRegistry.METRICS, eb.build());
  }

  /**
   * Like logMetrics plus ACTION, with the key given as h, hs and hf; recordFound is recorded as
   * SUCCESS.
   */
  public void logMetricsWithRecord(boolean recordFound, int h, short hs, short hf, LicenseType ls, @Nullable LicenseAction la)
  {
    long l = (long) h << 32 | (long) hs << 48 >>> 32 | (long) hf << 48 >>> 48;
    long builderKey = l ^ 0x393e919a0377L;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x5ac263d8c11L;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x6bfe698caa02L;
    EventBuilder eb = newEventBuilder(builderHigh, builderMid, builderLow)
        .add(EventFieldRegistry.SUCCESS, fieldHigh, fieldMid, recordFound, fieldLow)
        .add(EventFieldRegistry.LICENSE_TYPE, fieldHigh, fieldMid, ls, fieldLow)
        .add(EventFieldRegistry.ACTION, fieldHigh, fieldMid, la, fieldLow);
    logEvent(logKey, EventFieldRegistry.METRICS_WITH_ACTION, eb.build());
  }

  /**
   * Logs ACTION_CANCELLED with only the base fields.
   */
  public void logCancelAction(long l)
  {
    long builderKey = l ^ 0x7454a1c4153fL;
    logEvent(l ^ 0x269459d2bc4aL, EventFieldRegistry.ACTION_CANCELLED,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  public void logAction(long nm, @Nullable LicenseAction a)
  {
    // Only the field key is split inline below; it carries the action, possibly null, as ACTION.
    long builderKey = nm ^ 0x1c45e1c6422aL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = nm ^ 0x20d75661cd4cL;
    logEvent(nm ^ 0x4e8519d0eb5fL, EventFieldRegistry.ACTION_LOGGED,
        newEventBuilder(builderHigh, builderMid, builderLow)
          .add(EventFieldRegistry.ACTION, (int) (fieldKey >>> 32), (short) (fieldKey << 32 >>> 48), a, (short) (fieldKey << 48 >>> 48))
          .build());
  }

  public void logError(int s, short sr, short sh)
  {
    // Repacks the split key as logSessionStart does and logs ERROR with only the base fields.
    long l = (long) s << 32 | (long) sr << 48 >>> 32 | (long) sh << 48 >>> 48;
    long builderKey = l ^ 0x7037d5c96bb6L;
    logEvent(l ^ 0x22f72ddfc2c3L, EventFieldRegistry.ERROR,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  /**
   * Same shape as logCancel, logging WARNING.
   */
  public void logWarning(long l)
  {
    long builderKey = l ^ 0x6a704eafe824L;
    logEvent(l ^ 0x38b0b6b94151L, EventFieldRegistry.WARNING,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  /**
   * Same shape as logCancel, logging SWITCHED.
   */
  public void logSwitch(long l)
  {
    long builderKey = l ^ 0x10ae8d1851ecL;
    logEvent(l ^ 0x426e750ef899L, EventFieldRegistry.SWITCHED,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  /**
   * Same shape as logCancel, logging INTERRUPTED.
   */
  public void logInterrupt(long l)
  {
    long builderKey = l ^ 0x798c398a39caL;
    logEvent(l ^ 0x2b4cc19c90bfL, EventFieldRegistry.INTERRUPTED,
        newEventBuilder((int) (builderKey >>> 32), (short) (builderKey << 32 >>> 48), (short) (builderKey << 48 >>> 48))
        .build());
  }

  /**
   * The entry is added as it is under LOG_ENTRY; what is recorded from it depends on EventBuilder.
   */
  public void logEntry(LogEntry e, long l)
  {
    long builderKey = l ^ 0x4a8a42b67a0dL;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x7618f511f56bL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x184abaa0d378L;
    List list = newEventBuilder(builderHigh, builderMid, builderLow)
          .add(EventFieldRegistry.LOG_ENTRY, fieldHigh, fieldMid, e, fieldLow)
          .build();
    logEvent(logKey, EventFieldRegistry.ENTRY_LOGGED, list);
  }

  /**
   * Logs SUBMITTED with the action, possibly null, as its only extra field.
   */
  public void logSubmit(@Nullable LicenseAction a, long l)
  {
    long builderKey = l ^ 0x11ffd08646b9L;
    int builderHigh = (int) (builderKey >>> 32);
    short builderMid = (short) (builderKey << 32 >>> 48);
    short builderLow = (short) (builderKey << 48 >>> 48);
    long fieldKey = l ^ 0x2d6d6721c9dfL;
    int fieldHigh = (int) (fieldKey >>> 32);
    short fieldMid = (short) (fieldKey << 32 >>> 48);
    short fieldLow = (short) (fieldKey << 48 >>> 48);
    long logKey = l ^ 0x433f2890efccL;
    List list = newEventBuilder(builderHigh, builderMid, builderLow)
      .add(EventFieldRegistry.ACTION, fieldHigh, fieldMid, a, fieldLow)
      .build();
    logEvent(logKey, EventFieldRegistry.SUBMITTED, list);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves as itself; the
    // RuntimeException return type only lets callers write throw sneakyThrow(t) so the compiler
    // sees the path end.
    throw (T) thrown;
  }
}
