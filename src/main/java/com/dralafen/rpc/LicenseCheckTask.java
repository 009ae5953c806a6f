/*
 * Checks the stored licenses for one product as a background task, then either finishes or
 * reschedules itself and shows a notification. The constructor passes the license entries through
 * a reflectively resolved method and wraps the settings' storage in a cached license source.
 * checkLicense maps each entry to a FeatureState and evaluates them into a LicenseStatus. From
 * that result it records a snapshot, schedules the next check and posts UI work through
 * ApplicationTasks.whenReady once the project future completes. The refresh methods and
 * launchAsync deliver the project to the two callbacks on the UI thread, and disposeLicense turns
 * the task off before tearing down its handlers.
 */
package com.dralafen.rpc;

import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.SmartList;

import com.dalvarel.client.core.AsyncUtil;
import com.dalvarel.client.core.CheckMode;
import com.dalvarel.client.core.LicenseRequest;
import com.dalvarel.client.core.LicenseSettings;
import com.dalvarel.client.core.LicenseSource;
import com.dalvarel.client.core.TextUtil;
import com.dalvarel.client.core.action.ActionKind;
import com.dalvarel.client.core.action.ActionType;
import com.dalvarel.client.core.action.CachedLicenseSource;
import com.dalvarel.client.core.action.LicenseOperation;
import com.dalvarel.client.core.registry.LicenseEntry;
import com.dalvarel.client.core.registry.LicenseReader;
import com.dalvarel.client.core.registry.StoredLicense;
import com.dalvarel.common.data.LicenseData;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LicenseCheckTask
  extends BackgroundTask
{
  /**
   * Built once in the static initializer from a decoded table entry followed by
   * LicenseSettings.Tags.suffix().
   */
  static final String LICENSE_TAG;
  private final LicenseSource licenseSource;
  /**
   * Receives the project and whether the refresh was blocking; notifyProjects invokes it only on
   * the UI thread and only while the project is not disposed.
   */
  private final BiConsumer<? super Project, Boolean> projectCallback;
  /**
   * Receives the project together with a LicensingFacade produced by the deferred that launchAsync
   * maps.
   */
  private final BiConsumer<? super Project, ? super LicensingFacade> licensingCallback;
  /**
   * notifyProjects waits at most ten milliseconds for this future, while whenReady callbacks and
   * the launchAsync mapping depend on it having completed.
   */
  private final Future<? extends Project> projectFuture;
  private final LicenseSettings settings;
  /**
   * When FlowFlags.isPrimary() holds, a null date passed to the constructor is replaced by the
   * current time; otherwise it is stored as given, null included.
   */
  final Date date;
  private final int sessionId;
  private final String productCode;
  /**
   * Holds whatever the reflectively resolved static method in the constructor returned for the
   * passed collection; checkLicense iterates it again on every check.
   */
  private final Collection<LicenseEntry> licenses;
  private final String licenseKey;
  final String tag;
  /**
   * Volatile so the false written by disposeLicense is seen by any thread that calls isEnabled;
   * nothing in this class sets it back to true.
   */
  private volatile boolean active = true;
  @NotNull
  private File cacheFile;
  /**
   * Raw entries indexed by the slot that decode computes; STRING_CACHE holds each slot's decoded
   * text once it has been produced.
   */
  private static final String[] STRING_TABLE;
  private static final String[] STRING_CACHE;
  
  static
  {
    // Both string arrays must be assigned before decode runs, which is why LICENSE_TAG is computed
    // at the end of this block.
    long seed = 139352006157214L;
    String[] table = new String[14];
    if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
       STRING_TABLE = table;
       STRING_CACHE = new String[] {
          "{0} has no valid licence", "licence", null, null, null, null, null, null, null, null, null, null, null, null
       };
    } else {
    // Decoded entries are written to table in order, and count is the next free index.
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u001a';
    int offset = -1;
    int key = 42;
    boolean lastPart = false;
    // Each chunk is unmasked with the part key and a seven-step cycle.
    while (true)
    {
      // offset starts at -1, so this step moves to 0 for the first chunk and later skips over the
      // length character read at the end of the previous chunk.
      offset++;
      // Worked example: the first chunk has length 26, so it covers offsets 0 to 25, the character
      // at 26 gives the next length, and the next chunk starts at 27.
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do
      {
        int mask;
        // The mask repeats every seven characters, so position 8 uses the same mask as position 1
        // because 8 % 7 = 1.
        switch (pos % 7)
        {
        case 0: 
          mask = 62;
          break;
        case 1: 
          mask = 116;
          break;
        case 2: 
          mask = 48;
          break;
        case 3: 
          mask = 116;
          break;
        case 4: 
          mask = 111;
          break;
        case 5: 
          mask = 97;
          break;
        default: 
          mask = 78;
        }
        // Each character is XORed with both the part key and the position mask, so the same
        // character decodes differently in the two parts.
        chars[pos] = (char)(chars[pos] ^ (key ^ mask));
        pos++;
      } while (pos < chars.length);
      // Interning lets equal decoded strings share one instance.
      table[count++] = new String(chars).intern();
      if ((offset += chunkLength) < dataLength)
      {
        chunkLength = data.charAt(offset);
        continue;
      }
      // After the first part runs out, a second part with first length 25 and key 57 is processed,
      // and lastPart ends the loop once that part is consumed.
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0019';
      offset = -1;
      key = 57;
      lastPart = true;
    }
    STRING_TABLE = table;
    STRING_CACHE = new String[14];
    }
    // The suffix is appended after the decoded entry, so the tag always ends with it.
    String suffix = LicenseSettings.Tags.suffix();
    LICENSE_TAG = decode(1792251180 - 18879, 1792251180 - 29498, (int) seed) + suffix + "";
  }
  
  public LicenseCheckTask(LicenseSettings settings, Date date, int sessionId, String productCode, String tag, Collection<LicenseEntry> licenses, String licenseKey, Future<? extends Project> project, BiConsumer<? super Project, Boolean> projectCallback, BiConsumer<? super Project, ? super LicensingFacade> licensingCallback, @NotNull File cf)
  {
    // The owner is built from the constructor arguments directly, because the super call must come
    // before any field is assigned.
    super(new TaskOwner(productCode, settings));
    long seed = 39470809534408L;
    boolean primary = FlowFlags.isPrimary();
    this.settings = settings;
    this.date = (primary ? (date == null ? new Date() : date) : date);
    this.sessionId = sessionId;
    this.productCode = productCode;
    this.tag = tag;
    this.licenseKey = licenseKey;
    // The license collection is passed through a reflectively resolved static method.
    try
    {
      // The arguments are packed for Method.invoke, and the target method is looked up from the
      // two numeric values.
      Object[] copyArgs = ReflectiveCalls.args(licenses);
      Method copyMethod = ReflectiveCalls.method(-3491887235405980558L, seed);
      try
      {
        this.licenses = (Collection)copyMethod.invoke(null, copyArgs);
      }
      catch (InvocationTargetException e)
      {
        // Unwrapping rethrows the exception raised by the invoked method itself instead of the
        // reflective wrapper.
        throw e.getTargetException();
      }
    }
    catch (Throwable t)
    {
      // sneakyThrow lets checked exceptions leave the constructor without a throws clause.
      throw sneakyThrow(t);
    }
    this.projectFuture = project;
    // The reader gets the settings' storage and a key derived from the local seed, and
    // CachedLicenseSource wraps it as this task's license source.
    this.licenseSource = new CachedLicenseSource(new LicenseReader(settings.getStorage(), seed ^ 0x5311a5e07c88L));
    this.projectCallback = projectCallback;
    this.licensingCallback = licensingCallback;
    this.cacheFile = cf;
  }
  
  @Override
  protected boolean isEnabled()
  {
    // Returns false permanently once disposeLicense has run.
    return this.active;
  }
  
  @Override
  public LicenseSource getLicenseSource()
  {
    return this.licenseSource;
  }
  
  @Override
  @NotNull
  protected LicenseRequest createRequest()
  {
    // The session id is passed both as an int and as its decimal text, for example 7 and "7"; the
    // task itself fills two of the parameters.
    return new LicenseRequestImpl(this, this.settings, this.sessionId, String.valueOf(this.sessionId), this.licenseKey, this, this.cacheFile);
  }
  
  @Override
  @NotNull
  protected LicenseOperation createOperation(LicenseSettings settings, @NotNull ActionKind kind, @NotNull ActionType type, CheckMode mode, @Nullable String param)
  {
    // Each call builds a new operation bound to this task and its product code; nothing is reused
    // between calls.
    return new ConcatIterator(this, this.productCode, settings, kind, type, mode, param);
  }
  
  @Override
  public void checkLicense(@NotNull final CheckMode mode)
  {
    // On the primary path a fresh snapshot of the current handlers is taken before the mode is
    // applied, so later steps read payload and description from it.
    boolean primary = FlowFlags.isPrimary();
    if (primary) {
      this.snapshot = new LicenseSnapshot(this, getHandlers());
    }
    // Evaluation sits in finally, so it runs even when mode.apply throws, and that exception then
    // propagates after this block completes.
    try
    {
      mode.apply();
    }
    finally
    {
      // Licenses are mapped to feature states through reflectively resolved methods.
      LicenseStatus status = evaluate((Iterable<FeatureState>) () -> {
        try
        {
          long seed = 127692139546469L;
          // Because the lambda is an Iterable, every iterator() call repeats both reflective
          // invocations, so each pass by evaluate reads the current contents of the license
          // collection.
          Collection entries = this.licenses;
          Object[] sourceArgs = ReflectiveCalls.noArgs();
          Method sourceMethod = ReflectiveCalls.method(5140439273950467945L, seed);
          Object source;
          try
          {
            // An instance method with no arguments is invoked on the license collection, and its
            // result becomes the input of the mapping call below.
            source = sourceMethod.invoke(entries, sourceArgs);
          }
          catch (InvocationTargetException e)
          {
            throw e.getTargetException();
          }
          Object[] mapArgs = ReflectiveCalls.args(source, (Function<LicenseEntry, FeatureState>) entry -> {
            // Each entry is paired with the license key and cache file, so a FeatureState always
            // carries a StoredLicense built from this task's values.
            StoredLicense stored = new StoredLicense(entry, 0xbaf1fdd6f22L ^ 0x52c3e19d1fd3L, this.licenseKey, this.cacheFile);
            return new FeatureState(this, entry, stored);
          });
          Method mapMethod = ReflectiveCalls.method(5126361226155038996L, seed);
          try
          {
            // The static method receives the source and the mapping function, and its returned
            // Iterator is what evaluate walks.
            return (Iterator) mapMethod.invoke(null, mapArgs);
          }
          catch (InvocationTargetException e)
          {
            throw e.getTargetException();
          }
        }
        catch (Throwable t)
        {
          throw sneakyThrow(t);
        }
      });
      Collection features = collectFeatures(true, null);
      // completed is set before any scheduling or UI work is posted, so the callbacks below run
      // after it is already true.
      this.completed = true;
      LicenseData data = this.snapshot.getPayload();
      // A check is recorded, with the current time, only on the primary path, only for CONFIRMED,
      // and only when the snapshot holds a payload.
      if (primary && status == LicenseStatus.CONFIRMED && data != null) {
        this.scheduler.record(this.snapshot.getDescription(), data, new Date());
      }
      boolean succeeded = status.isLicensed();
      // On the primary path a licensed status counts as success only if collectFeatures returned
      // nothing; for example, a licensed status with one feature left falls through to
      // rescheduling.
      if (primary && succeeded) {
        succeeded = features.isEmpty();
      }
      boolean finished = false;
      if (succeeded)
      {
        // A successful check resets the mode to DEFAULT before the project callback is queued.
        setMode(CheckMode.DEFAULT);
        ApplicationTasks.whenReady(this.projectFuture, application -> {
          long seed = 14163784222611L;
          boolean bypass = FlowFlags.isAlternate();
          try
          {
            // reportError is queued on the UI thread only when the task is eligible, the
            // preferences are enabled and the second value of the EAP feedback consent is true.
            if (!bypass && isEligible(seed ^ 0x748ea9d5a13fL) && getPreferences().isEnabled()
                && (Boolean) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getSecond()) {
              application.invokeLater(() -> reportError(true), ModalityState.nonModal());
            }
          }
          finally
          {
            // launchAsync sits in finally, so it runs even if one of the consent or eligibility
            // lookups throws.
            launchAsync();
          }
        });
        // Only the primary path counts as finished; otherwise a successful check also reschedules
        // itself below.
        finished = primary;
      }
      if (!finished)
      {
        // The interval is clamped to 5000..900000 ms: 1000 becomes 5000, 3600000 becomes 900000
        // and 60000 stays 60000.
        this.scheduler.schedule(Math.min(Math.max(5000L, getCheckInterval()), 900000L), this);
        ApplicationTasks.whenReady(this.projectFuture, application -> {
          long seed = 126712060861382L;
          boolean bypass = FlowFlags.isAlternate();
          // A pending status is passed to handleActivation and shows no notification.
          if (!bypass && status == LicenseStatus.PENDING)
          {
            handleActivation(application);
            return;
          }
          // When a recheck is wanted, the mode is reset and the notification is skipped.
          if (bypass || shouldRecheck(status, features))
          {
            setMode(CheckMode.DEFAULT);
            if (!bypass) {
              return;
            }
          }
          LicenseSettings source = null;
          // The search for a feature without a payload runs only for a licensed status whose data
          // is not an AssetLocator, or is a shared one.
          boolean search = status.isLicensed();
          if (!bypass && search) {
            search = !(data instanceof AssetLocator) || ((AssetLocator) data).isShared();
          }
          if (search)
          {
            Iterator iterator = features.iterator();
            while (iterator.hasNext())
            {
              FeatureState feature = (FeatureState) iterator.next();
              if (bypass) {
                return;
              }
              // The first feature with a null payload supplies the settings that the notification
              // uses as its source; if none qualifies, source stays null.
              if (feature.getPayload() == null)
              {
                source = feature.getSettings();
                break;
              }
            }
          }
          ActionType type;
          // TRIAL maps to the Trial action and TRIAL_EXPIRED to TrialExpired; every other status
          // falls back to ManageLicenses.
          if (!bypass && status == LicenseStatus.TRIAL) {
            type = ActionType.Trial;
          } else if (status == (bypass ? LicenseStatus.TRIAL : LicenseStatus.TRIAL_EXPIRED)) {
            type = ActionType.TrialExpired;
          } else {
            type = ActionType.ManageLicenses;
          }
          boolean withMessage = status.isLicensed();
          if (!bypass) {
            // A message is attached only when the status is not licensed and isEligible passes.
            withMessage = !withMessage && isEligible(seed ^ 0xb5119e63d6aL);
          }
          com.jetbrains.p.p.pR message = null;
          if (withMessage) {
            // The decoded template is formatted with the product code.
            message = new com.jetbrains.p.p.pR<>(null, TextUtil.format(decode(1935641760 + (char) -6508, 1935641760 + (char) -13841, (int) seed), this.productCode));
          }
          // source and message may both be null at this point.
          showNotification(application, source, ActionKind.LICENSE, type, message);
        });
      }
    }
  }
  
  @Override
  protected final void refreshAsync()
  {
    // Non-blocking refresh; see notifyProjects.
    notifyProjects(false);
  }
  
  @Override
  protected final void refreshBlocking()
  {
    notifyProjects(true);
  }
  
  private void notifyProjects(final boolean blocking)
  {
    // The project is looked up with a ten millisecond timeout, and a timeout, an interruption or
    // any other failure is swallowed, so the refresh is skipped.
    boolean bypass = FlowFlags.isAlternate();
    try
    {
      Project project = this.projectFuture.get(10L, TimeUnit.MILLISECONDS);
      if (!bypass && project == null) {
        return;
      }
      if (!project.isDisposed())
      {
        Application application = ApplicationManager.getApplication();
        if (!bypass && application == null) {
          return;
        }
        application.invokeLater(() -> {
          // Disposal is checked again inside the runnable because the project can be disposed
          // between posting and running.
          if (!project.isDisposed()) {
            this.projectCallback.accept(project, Boolean.valueOf(blocking));
          }
        }, ModalityState.nonModal());
      }
    }
    catch (Throwable ignored) {}
  }
  
  @Override
  @NotNull
  public Deferred<?> launchAsync()
  {
    boolean primary = FlowFlags.isPrimary();
    // The parent deferred is started first, and this method decides only whether to wrap it.
    Deferred deferred = super.launchAsync();
    boolean keepOriginal = this.projectFuture.isDone();
    if (primary) {
      // On the primary path the parent deferred is returned unchanged when the project future is
      // not done or was cancelled; only a normally completed future gets the mapping.
      keepOriginal = !keepOriginal || this.projectFuture.isCancelled();
    }
    if (keepOriginal) {
      return deferred;
    }
    // The mapped deferred always yields the original result, and a LicensingFacade result is also
    // handed to the licensing callback.
    return AsyncUtil.map(GlobalScope.INSTANCE, deferred, 116494991413998L ^ 0x1ae0978b5e34L, result -> {
      if (FlowFlags.isAlternate()) {
        return result;
      }
      if (result instanceof LicensingFacade) {
        try
        {
          // The future has already completed here, so get returns without waiting; a failure is
          // ignored and the callback is skipped.
          Project project = this.projectFuture.get();
          Application application = ApplicationManager.getApplication();
          // ModalityState.any lets the callback run even while a modal dialog is open.
          application.invokeLater(() -> this.licensingCallback.accept(project, (LicensingFacade) result), ModalityState.any());
        }
        catch (Throwable ignored) {}
      }
      return result;
    });
  }
  
  @Override
  protected void disposeLicense()
  {
    boolean bypass = FlowFlags.isAlternate();
    try
    {
      // The task is turned off, and any pending value is cleared before the handlers are disposed,
      // so isEnabled already reports false during teardown.
      this.active = false;
      this.pending.set(null);
      SmartList list = new SmartList();
      LicenseSnapshot current = this.snapshot;
      if (bypass) {
        return;
      }
      // A snapshot exists only if a primary check has run, so it is added only when present; the
      // base handler is always included.
      if (current != null) {
        list.add(current);
      }
      list.add(this.baseHandler);
      disposeAll(list);
    }
    catch (Throwable t)
    {
      // The parent cleanup runs on the failure path too, and the original throwable is rethrown
      // after it.
      super.disposeLicense();
      throw sneakyThrow(t);
    }
    super.disposeLicense();
  }
  
  // Decodes an entry of the string table once and caches the result.
  private static String decode(int index, int keyBits, int seed)
  {
    // The slot is the low 16 bits of index XOR seed XOR 0x28F2, and a filled cache slot is
    // returned without decoding again.
    int slot = (index ^ seed ^ 0x28F2) & 0xFFFF;
    if (STRING_CACHE[slot] == null)
    {
      char[] chars = STRING_TABLE[slot].toCharArray();
      int base;
      // The low byte of the first character selects base from a fixed table of 256 cases.
      switch (chars[0] & 0xFF)
      {
      case 0: 
        base = 21;
        break;
      case 1: 
        base = 39;
        break;
      case 2: 
        base = 122;
        break;
      case 3: 
        base = 66;
        break;
      case 4: 
        base = 68;
        break;
      case 5: 
        base = 195;
        break;
      case 6: 
        base = 133;
        break;
      case 7: 
        base = 118;
        break;
      case 8: 
        base = 29;
        break;
      case 9: 
        base = 214;
        break;
      case 10: 
        base = 216;
        break;
      case 11: 
        base = 207;
        break;
      case 12: 
        base = 156;
        break;
      case 13: 
        base = 127;
        break;
      case 14: 
        base = 59;
        break;
      case 15: 
        base = 27;
        break;
      case 16: 
        base = 56;
        break;
      case 17: 
        base = 200;
        break;
      case 18: 
        base = 248;
        break;
      case 19: 
        base = 114;
        break;
      case 20: 
        base = 229;
        break;
      case 21: 
        base = 255;
        break;
      case 22: 
        base = 154;
        break;
      case 23: 
        base = 110;
        break;
      case 24: 
        base = 64;
        break;
      case 25: 
        base = 219;
        break;
      case 26: 
        base = 111;
        break;
      case 27: 
        base = 31;
        break;
      case 28: 
        base = 116;
        break;
      case 29: 
        base = 167;
        break;
      case 30: 
        base = 152;
        break;
      case 31: 
        base = 249;
        break;
      case 32: 
        base = 71;
        break;
      case 33: 
        base = 25;
        break;
      case 34: 
        base = 174;
        break;
      case 35: 
        base = 54;
        break;
      case 36: 
        base = 151;
        break;
      case 37: 
        base = 24;
        break;
      case 38: 
        base = 105;
        break;
      case 39: 
        base = 30;
        break;
      case 40: 
        base = 44;
        break;
      case 41: 
        base = 117;
        break;
      case 42: 
        base = 189;
        break;
      case 43: 
        base = 131;
        break;
      case 44: 
        base = 190;
        break;
      case 45: 
        base = 226;
        break;
      case 46: 
        base = 166;
        break;
      case 47: 
        base = 157;
        break;
      case 48: 
        base = 240;
        break;
      case 49: 
        base = 72;
        break;
      case 50: 
        base = 244;
        break;
      case 51: 
        base = 94;
        break;
      case 52: 
        base = 185;
        break;
      case 53: 
        base = 38;
        break;
      case 54: 
        base = 0;
        break;
      case 55: 
        base = 212;
        break;
      case 56: 
        base = 134;
        break;
      case 57: 
        base = 242;
        break;
      case 58: 
        base = 33;
        break;
      case 59: 
        base = 224;
        break;
      case 60: 
        base = 67;
        break;
      case 61: 
        base = 148;
        break;
      case 62: 
        base = 9;
        break;
      case 63: 
        base = 115;
        break;
      case 64: 
        base = 51;
        break;
      case 65: 
        base = 225;
        break;
      case 66: 
        base = 50;
        break;
      case 67: 
        base = 153;
        break;
      case 68: 
        base = 107;
        break;
      case 69: 
        base = 143;
        break;
      case 70: 
        base = 129;
        break;
      case 71: 
        base = 239;
        break;
      case 72: 
        base = 182;
        break;
      case 73: 
        base = 90;
        break;
      case 74: 
        base = 191;
        break;
      case 75: 
        base = 246;
        break;
      case 76: 
        base = 194;
        break;
      case 77: 
        base = 139;
        break;
      case 78: 
        base = 228;
        break;
      case 79: 
        base = 20;
        break;
      case 80: 
        base = 40;
        break;
      case 81: 
        base = 199;
        break;
      case 82: 
        base = 132;
        break;
      case 83: 
        base = 36;
        break;
      case 84: 
        base = 177;
        break;
      case 85: 
        base = 241;
        break;
      case 86: 
        base = 95;
        break;
      case 87: 
        base = 252;
        break;
      case 88: 
        base = 202;
        break;
      case 89: 
        base = 204;
        break;
      case 90: 
        base = 146;
        break;
      case 91: 
        base = 230;
        break;
      case 92: 
        base = 14;
        break;
      case 93: 
        base = 23;
        break;
      case 94: 
        base = 103;
        break;
      case 95: 
        base = 203;
        break;
      case 96: 
        base = 86;
        break;
      case 97: 
        base = 140;
        break;
      case 98: 
        base = 245;
        break;
      case 99: 
        base = 79;
        break;
      case 100: 
        base = 247;
        break;
      case 101: 
        base = 161;
        break;
      case 102: 
        base = 201;
        break;
      case 103: 
        base = 227;
        break;
      case 104: 
        base = 97;
        break;
      case 105: 
        base = 78;
        break;
      case 106: 
        base = 93;
        break;
      case 107: 
        base = 70;
        break;
      case 108: 
        base = 198;
        break;
      case 109: 
        base = 155;
        break;
      case 110: 
        base = 193;
        break;
      case 111: 
        base = 121;
        break;
      case 112: 
        base = 6;
        break;
      case 113: 
        base = 102;
        break;
      case 114: 
        base = 184;
        break;
      case 115: 
        base = 243;
        break;
      case 116: 
        base = 250;
        break;
      case 117: 
        base = 171;
        break;
      case 118: 
        base = 188;
        break;
      case 119: 
        base = 82;
        break;
      case 120: 
        base = 46;
        break;
      case 121: 
        base = 96;
        break;
      case 122: 
        base = 81;
        break;
      case 123: 
        base = 197;
        break;
      case 124: 
        base = 217;
        break;
      case 125: 
        base = 236;
        break;
      case 126: 
        base = 26;
        break;
      case 127: 
        base = 69;
        break;
      case 128: 
        base = 35;
        break;
      case 129: 
        base = 77;
        break;
      case 130: 
        base = 220;
        break;
      case 131: 
        base = 158;
        break;
      case 132: 
        base = 141;
        break;
      case 133: 
        base = 213;
        break;
      case 134: 
        base = 47;
        break;
      case 135: 
        base = 13;
        break;
      case 136: 
        base = 15;
        break;
      case 137: 
        base = 163;
        break;
      case 138: 
        base = 173;
        break;
      case 139: 
        base = 206;
        break;
      case 140: 
        base = 181;
        break;
      case 141: 
        base = 5;
        break;
      case 142: 
        base = 145;
        break;
      case 143: 
        base = 165;
        break;
      case 144: 
        base = 92;
        break;
      case 145: 
        base = 17;
        break;
      case 146: 
        base = 120;
        break;
      case 147: 
        base = 238;
        break;
      case 148: 
        base = 12;
        break;
      case 149: 
        base = 1;
        break;
      case 150: 
        base = 124;
        break;
      case 151: 
        base = 11;
        break;
      case 152: 
        base = 162;
        break;
      case 153: 
        base = 196;
        break;
      case 154: 
        base = 205;
        break;
      case 155: 
        base = 232;
        break;
      case 156: 
        base = 137;
        break;
      case 157: 
        base = 164;
        break;
      case 158: 
        base = 62;
        break;
      case 159: 
        base = 138;
        break;
      case 160: 
        base = 183;
        break;
      case 161: 
        base = 178;
        break;
      case 162: 
        base = 159;
        break;
      case 163: 
        base = 135;
        break;
      case 164: 
        base = 186;
        break;
      case 165: 
        base = 91;
        break;
      case 166: 
        base = 100;
        break;
      case 167: 
        base = 83;
        break;
      case 168: 
        base = 160;
        break;
      case 169: 
        base = 89;
        break;
      case 170: 
        base = 125;
        break;
      case 171: 
        base = 55;
        break;
      case 172: 
        base = 74;
        break;
      case 173: 
        base = 53;
        break;
      case 174: 
        base = 57;
        break;
      case 175: 
        base = 16;
        break;
      case 176: 
        base = 147;
        break;
      case 177: 
        base = 85;
        break;
      case 178: 
        base = 187;
        break;
      case 179: 
        base = 136;
        break;
      case 180: 
        base = 233;
        break;
      case 181: 
        base = 8;
        break;
      case 182: 
        base = 108;
        break;
      case 183: 
        base = 215;
        break;
      case 184: 
        base = 3;
        break;
      case 185: 
        base = 43;
        break;
      case 186: 
        base = 126;
        break;
      case 187: 
        base = 168;
        break;
      case 188: 
        base = 128;
        break;
      case 189: 
        base = 222;
        break;
      case 190: 
        base = 144;
        break;
      case 191: 
        base = 4;
        break;
      case 192: 
        base = 251;
        break;
      case 193: 
        base = 75;
        break;
      case 194: 
        base = 179;
        break;
      case 195: 
        base = 65;
        break;
      case 196: 
        base = 19;
        break;
      case 197: 
        base = 211;
        break;
      case 198: 
        base = 22;
        break;
      case 199: 
        base = 45;
        break;
      case 200: 
        base = 235;
        break;
      case 201: 
        base = 170;
        break;
      case 202: 
        base = 49;
        break;
      case 203: 
        base = 41;
        break;
      case 204: 
        base = 169;
        break;
      case 205: 
        base = 208;
        break;
      case 206: 
        base = 172;
        break;
      case 207: 
        base = 28;
        break;
      case 208: 
        base = 101;
        break;
      case 209: 
        base = 237;
        break;
      case 210: 
        base = 7;
        break;
      case 211: 
        base = 48;
        break;
      case 212: 
        base = 192;
        break;
      case 213: 
        base = 84;
        break;
      case 214: 
        base = 254;
        break;
      case 215: 
        base = 2;
        break;
      case 216: 
        base = 87;
        break;
      case 217: 
        base = 104;
        break;
      case 218: 
        base = 32;
        break;
      case 219: 
        base = 73;
        break;
      case 220: 
        base = 253;
        break;
      case 221: 
        base = 221;
        break;
      case 222: 
        base = 231;
        break;
      case 223: 
        base = 76;
        break;
      case 224: 
        base = 10;
        break;
      case 225: 
        base = 80;
        break;
      case 226: 
        base = 234;
        break;
      case 227: 
        base = 113;
        break;
      case 228: 
        base = 37;
        break;
      case 229: 
        base = 149;
        break;
      case 230: 
        base = 218;
        break;
      case 231: 
        base = 142;
        break;
      case 232: 
        base = 123;
        break;
      case 233: 
        base = 176;
        break;
      case 234: 
        base = 61;
        break;
      case 235: 
        base = 99;
        break;
      case 236: 
        base = 180;
        break;
      case 237: 
        base = 106;
        break;
      case 238: 
        base = 223;
        break;
      case 239: 
        base = 42;
        break;
      case 240: 
        base = 150;
        break;
      case 241: 
        base = 130;
        break;
      case 242: 
        base = 175;
        break;
      case 243: 
        base = 88;
        break;
      case 244: 
        base = 52;
        break;
      case 245: 
        base = 112;
        break;
      case 246: 
        base = 209;
        break;
      case 247: 
        base = 119;
        break;
      case 248: 
        base = 60;
        break;
      case 249: 
        base = 34;
        break;
      case 250: 
        base = 18;
        break;
      case 251: 
        base = 109;
        break;
      case 252: 
        base = 58;
        break;
      case 253: 
        base = 63;
        break;
      case 254: 
        base = 210;
        break;
      default: 
        base = 98;
      }
      // Both starting keys come from keyBits XOR seed, the even key from its low byte and the odd
      // key from its second byte.
      int mixed = keyBits ^ seed;
      int evenKey = (mixed & 0xFF) - base;
      // A negative difference is wrapped into 0..255; for example, a low byte of 10 with base 21
      // gives -11, which becomes 245.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate running keys, and after each character is XORed its
      // key is rotated right by three bits within eight and mixed with that output, so every
      // character depends on earlier ones of the same parity.
      for (int pos = 0; pos < chars.length; pos++)
      {
        if (pos % 2 == 0)
        {
          chars[pos] = (char)(chars[pos] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
        }
        else
        {
          chars[pos] = (char)(chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
        }
      }
      // The interned result fills the slot, so later calls with the same slot return it directly.
      STRING_CACHE[slot] = new String(chars).intern();
    }
    return STRING_CACHE[slot];
  }
  
  /**
   * The unchecked generic cast lets any Throwable, checked or not, be thrown without being
   * declared. The method never returns normally, and its return type lets callers write throw
   * sneakyThrow(t) so the statement ends the path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
