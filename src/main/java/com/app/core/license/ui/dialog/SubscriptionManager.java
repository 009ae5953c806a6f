/*
 * Coordinates a licence dialog over a list of event targets: it checks the list, files the targets
 * by LicenseKind, picks out the trial handler, and binds which target is active from the licence
 * state and the selected kind. Events flow both ways: trial-type changes from any target are
 * re-fired on this object, context changes here are fired on every target, and for the current app
 * notifications are relayed in both directions between this object and each handler. Once a
 * connection-state target reports a logged-in subscription with no entries, it is activated, at
 * most once per instance. Many calls on the lists, maps, iterators and optionals go through
 * methods that ReflectionHelper resolves from a constant and a key, and every caught Throwable is
 * rethrown unchecked.
 */
package com.app.core.license.ui.dialog;

import com.app.core.license.AccountHolder;
import com.app.core.license.AppInfo;
import com.w.p.E.login.LoginState;
import com.app.plugin.core.stats.TrialType;
import com.dalvarel.ui.AppContext;
import com.dalvarel.ui.CacheListener;
import com.dalvarel.ui.ComponentContext;
import com.dalvarel.ui.LicenseKind;
import com.app.core.license.util.ReflectionHelper;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Listener on the base binding whose own state is the handler map and trial handler fixed in the
 * constructor, plus a one-shot activation flag. Values are read and written under keys such as
 * ACTIVE_HANDLER, SELECTED_KIND and AVAILABLE_KINDS, each call carrying a long key that the caller
 * derives by XOR from its own key.
 */
public class SubscriptionManager extends AbstractBinding implements Listener {
   /**
    * Set once subscribe has activated a connection state; after that subscribe returns at once, so
    * activation happens at most once per instance. The constructor starts it at false.
    */
   private boolean done;
   /**
    * Targets keyed by kind, built once by groupHandlers; its key set feeds AVAILABLE_KINDS, a kind
    * lookup in it picks the active handler, and its values feed collectHandlers.
    */
   private final Map<LicenseKind, EventTarget> handlers;
   /**
    * The first target assignable to TrialHandler, required by the constructor. It becomes the
    * active handler while the licence state carries a result, and collectHandlers puts it ahead of
    * the map values.
    */
   private final TrialHandler trialHandler;

   /**
    * Order matters here: validate runs first so an empty list, or one lacking a trial handler or a
    * connection state, fails before anything is wired; handlers and trialHandler are assigned
    * before initialize, because the binding and collectHandlers inside initialize read both
    * fields. Each helper gets its own key, derived from key by XOR with a fixed constant.
    */
   public SubscriptionManager(@NotNull AccountHolder accountHolder, @NotNull AppInfo appInfo, @NotNull CacheListener listener, @NotNull long key, @NotNull List<EventTarget> targets) {
      // The base binding gets key XORed with its own constant rather than key itself, as every
      // callee in this constructor does.
      super(accountHolder, appInfo, key ^ 0x39ca0c449ed5L, listener, AppContext.DIALOG);
      this.done = false;
      try {
         long validateKey = key ^ 0xc7e124a8f23L;
         long groupKey = key ^ 0x3922eb6e4869L;
         long findKey = key ^ 0x43dfc4d4be71L;
         long initKey = key ^ 0x40d5cbf9145dL;
         long listenerKey = key ^ 0x118039c8470eL;
         // Same constant as listenerKey, so the TRIAL_TYPE and CONTEXT registrations below pass
         // the same derived key.
         long targetListenerKey = key ^ 0x118039c8470eL;
         this.validate(validateKey, targets);
         this.handlers = this.groupHandlers(groupKey, targets);
         // findOptional matches by isAssignableFrom, so subclasses of TrialHandler count too;
         // validate has already shown one is present. The supplier below is the fallback handed to
         // the reflectively resolved method and builds an IllegalStateException whose text wraps
         // String.valueOf of appInfo.
         Optional<EventTarget> trialOptional = this.findOptional(findKey, targets, TrialHandler.class);
         Object[] orElseArgs = ReflectionHelper.args((Supplier<IllegalStateException>) () -> {
            // The supplier's decode calls use this fixed value truncated to its low 32 bits
            // instead of the constructor's key.
            long messageKey = 124570807540733L;
            String appName = String.valueOf(appInfo);
            return new IllegalStateException(decode(423880380 + (char) -31996, -423880380 - 10690, (int) messageKey) + appName
                    + decode(423880380 + (char) -31994, 423880380 + 18855, (int) messageKey));
         });
         // Each reflective lookup pairs a fixed constant with the caller's key, so the same
         // constant under a different key would resolve differently.
         Method orElseMethod = ReflectionHelper.method(4612200086561383029L, key);
         Object found;
         try {
            // A reflective call wraps whatever the callee throws in InvocationTargetException;
            // unwrapping it here, as at each such call in this class, lets the original exception
            // reach the outer catch and escape with its own type.
            found = orElseMethod.invoke(trialOptional, orElseArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.trialHandler = (TrialHandler) found;
         // Must follow the two field assignments above: the ACTIVE_HANDLER binding and
         // collectHandlers inside initialize read trialHandler and handlers.
         this.initialize(appInfo, listener, initKey);
         // Each new ACTIVE_HANDLER value is handed to subscribe, which ignores it unless it is a
         // logged-in ConnectionState in subscription status; the lambda's key is a fixed XOR of
         // two constants, not derived from key.
         this.addListener(ACTIVE_HANDLER, (Consumer<EventTarget>) target -> this.subscribe(0x11e7c64375fcL ^ 0x6b718f7915c9L, target), listenerKey);

         // Walks targets through an Iterator obtained reflectively; on each pass a reflective
         // Boolean check decides whether to continue and a second reflective call fetches the
         // element, and the loop breaks when the check returns false.
         Object[] iteratorArgs = ReflectionHelper.noArgs();
         Method iteratorMethod = ReflectionHelper.method(4637394386460222235L, key);
         Iterator iterator;
         try {
            iterator = (Iterator) iteratorMethod.invoke(targets, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         while (true) {
            Object[] hasNextArgs = ReflectionHelper.noArgs();
            Method hasNextMethod = ReflectionHelper.method(4634340669600800366L, key);
            boolean hasNext;
            try {
               hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (!hasNext) {
               break;
            }
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(4634263124334377472L, key);
            Object next;
            try {
               next = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            EventTarget eventTarget = (EventTarget) next;
            // Relays each target's TRIAL_TYPE change by re-firing it on this object, so listeners
            // here see trial-type changes from any target in the list.
            eventTarget.addListener(LicenseEventName.TRIAL_TYPE, (Consumer<TrialType>) trialType ->
                    this.fire(LicenseEventName.TRIAL_TYPE, trialType, 0x422ce72dfa3fL ^ 0x396811b099bL), targetListenerKey);
         }

         // The opposite direction for CONTEXT: a context value set here is fired on each target of
         // the list the constructor received.
         this.addListener(LicenseEventName.CONTEXT, (Consumer<ComponentContext>) context ->
                 targets.forEach((Consumer<EventTarget>) target -> target.fire(LicenseEventName.CONTEXT, context,
                         0x28dfaff1b709L ^ 0x6965c9c744adL)), listenerKey);
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any Throwable as it is, checked or not, so the constructor
         // declares no checked exceptions while callers still see the original exception type.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Checks, in this order, that targets is non-empty, holds a TrialHandler and holds a
    * ConnectionState; the first failed check throws an IllegalStateException whose text wraps
    * String.valueOf of the bound APP_INFO, so an unbound app prints as null instead of failing.
    */
   private void validate(@NotNull long key, @NotNull List<EventTarget> targets) {
      try {
         long appInfoKey = key ^ 0x324c9588a7aL;
         // Splits the derived long into the three parts getValue takes: bits 32-63 as an int, bits
         // 16-31 and bits 0-15 as shorts. For 0x0000000100020003 this yields 1, 2 and 3; refresh
         // rebuilds a long from parts the same way.
         int keyHigh = (int) (appInfoKey >>> 32);
         int keyMid = (int) (appInfoKey << 32 >>> 48);
         int keyLow = (int) (appInfoKey << 48 >>> 48);
         AppInfo appInfo = (AppInfo) this.getValue(keyHigh, LicenseEventName.APP_INFO, (short) keyMid, (short) keyLow);
         Object[] isEmptyArgs = ReflectionHelper.noArgs();
         Method isEmptyMethod = ReflectionHelper.method(-3530397417381645742L, key);
         boolean isEmpty;
         try {
            isEmpty = (Boolean) isEmptyMethod.invoke(targets, isEmptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (isEmpty) {
            String appName = String.valueOf(appInfo);
            throw new IllegalStateException(decode(-1316204940 - 4347, -1316204940 - 94, (int) key) + appName
                    + decode(-1316204940 - 4348, -1316204940 - -1647, (int) key));
         } else if (!ContainerUtil.exists(targets, target -> target instanceof TrialHandler)) {
            String appName = String.valueOf(appInfo);
            throw new IllegalStateException(decode(-1316204940 - 4345, 1316204940 + 12399, (int) key) + appName
                    + decode(-1316204940 - 4346, -1316204940 - 4323, (int) key));
         } else if (!ContainerUtil.exists(targets, target -> target instanceof ConnectionState)) {
            String appName = String.valueOf(appInfo);
            throw new IllegalStateException(decode(-1316204940 - 4343, 1316204940 + 2483, (int) key) + appName
                    + decode(-1316204940 - 4344, 1316204940 - 2576, (int) key));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sets up the active-handler binding and the kind values, then, only when appInfo is the
    * listener's current app, posts any pending message and wires NOTIFICATION relays with each
    * handler from collectHandlers. The method ends by returning from inside the relay loop once
    * the iterator reports no more elements.
    */
   private void initialize(@NotNull AppInfo appInfo, @NotNull CacheListener listener, long key) {
      try {
         long bindKey = key ^ 0x51180228b1edL;
         long valueKey = key ^ 0x557cf1f6a79aL;
         long notificationKey = key ^ 0x1e7f1db6d28bL;
         long collectKey = key ^ 0x135c8ef6bed7L;
         long forwardKey = key ^ 0x5155f2315353L;
         // Same constant as forwardKey, so both relay directions register with one derived key.
         long backwardKey = key ^ 0x5155f2315353L;

         // A pending license state selects the trial handler, otherwise the handler of the selected kind.
         this.bind(ACTIVE_HANDLER, bindKey, LicenseEventName.LICENSE_STATE, SELECTED_KIND, (BiFunction<ChangeEvent2, LicenseKind, EventTarget>) (handlerEvent, kind) -> {
            try {
               long lookupKey = 117912638356806L;
               // Only non-null matters here: a result of any value selects trialHandler and the
               // SELECTED_KIND value is then ignored.
               Object result = handlerEvent.getResult();
               if (result != null) {
                  return this.trialHandler;
               }
               Map<LicenseKind, EventTarget> kindHandlers = this.handlers;
               // Otherwise the selected kind is passed to a method resolved on the handler map and
               // the outcome is cast to EventTarget; this lookup uses a fixed key rather than one
               // derived from the method's key.
               Object[] getArgs = ReflectionHelper.args(kind);
               Method getMethod = ReflectionHelper.method(9042815237592460710L, lookupKey);
               try {
                  result = getMethod.invoke(kindHandlers, getArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               return (EventTarget) result;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });

         // AVAILABLE_KINDS receives a new ArrayList copied from the Set obtained reflectively from
         // the handler map, so later changes to that Set do not alter the stored list.
         StateKey kindsKey = SubscriptionManager.AVAILABLE_KINDS;
         Map<LicenseKind, EventTarget> kindHandlers = this.handlers;
         Object[] keySetArgs = ReflectionHelper.noArgs();
         Method keySetMethod = ReflectionHelper.method(6087756931736800867L, key);
         Set kinds;
         try {
            kinds = (Set) keySetMethod.invoke(kindHandlers, keySetArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.setValue(kindsKey, new ArrayList(kinds), valueKey);
         // LICENSE is the starting selection; validate guaranteed a ConnectionState, and
         // groupHandlers files that class under LICENSE, so the first binding evaluation has a
         // target to look up.
         this.setValue(SELECTED_KIND, LicenseKind.LICENSE, valueKey);
         // Reference comparison: the notification wiring below happens only when this exact
         // AppInfo instance is the listener's current app; an equal but distinct instance skips
         // it.
         if (appInfo == listener.getCurrentApp()) {
            String licenseLine = listener.getPendingMessage();
            // A null pending message posts nothing; otherwise it is posted once, with an empty
            // action array.
            if (licenseLine != null) {
               this.postNotification(LicenseEventName.NOTIFICATION, licenseLine, notificationKey, new NotificationAction[0]);
            }

            // Relays go to trialHandler plus every grouped handler, so a target that appears more
            // than once in that list gets one pair of relays per appearance.
            List<EventTarget> collected = this.collectHandlers(collectKey);
            Object[] iteratorArgs = ReflectionHelper.noArgs();
            Method iteratorMethod = ReflectionHelper.method(6054550157350090566L, key);
            Iterator iterator;
            try {
               iterator = (Iterator) iteratorMethod.invoke(collected, iteratorArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            while (true) {
               Object[] hasNextArgs = ReflectionHelper.noArgs();
               Method hasNextMethod = ReflectionHelper.method(6056563717956078131L, key);
               boolean hasNext;
               try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               if (!hasNext) {
                  return;
               }
               Object[] nextArgs = ReflectionHelper.noArgs();
               Method nextMethod = ReflectionHelper.method(6056625819057221213L, key);
               Object next;
               try {
                  next = nextMethod.invoke(iterator, nextArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               EventTarget target = (EventTarget) next;
               // Two listeners per target: a NOTIFICATION fired here is fired on the target, and a
               // NOTIFICATION fired on the target is fired here; each lambda carries its own fixed
               // key.
               this.addListener(LicenseEventName.NOTIFICATION, (Consumer<NotificationEntry>) license ->
                       target.fire(LicenseEventName.NOTIFICATION, license, 0x6c5d448fd52bL ^ 0x2de722b9268fL), forwardKey);
               target.addListener(LicenseEventName.NOTIFICATION, (Consumer<NotificationEntry>) license ->
                       this.fire(LicenseEventName.NOTIFICATION, license, 0xd1a74df5feeL ^ 0x4ca012e9ac4aL), backwardKey);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds a new list with trialHandler added first, then the handler map's values added
    * reflectively. The capacity of size plus one fits both: with three grouped kinds the list is
    * created with room for 4.
    */
   @NotNull
   private List<EventTarget> collectHandlers(long key) {
      try {
         Map<LicenseKind, EventTarget> kindHandlers = this.handlers;
         Object[] sizeArgs = ReflectionHelper.noArgs();
         Method sizeMethod = ReflectionHelper.method(-1538369210405221784L, key);
         int size;
         try {
            size = (Integer) sizeMethod.invoke(kindHandlers, sizeArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         List<EventTarget> result = new ArrayList<>(size + 1);
         Object[] addArgs = ReflectionHelper.args(this.trialHandler);
         Method addMethod = ReflectionHelper.method(-1535612568402772416L, key);
         try {
            addMethod.invoke(result, addArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] valuesArgs = ReflectionHelper.noArgs();
         Method valuesMethod = ReflectionHelper.method(-1523714577142120057L, key);
         Object values;
         try {
            values = valuesMethod.invoke(this.handlers, valuesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] addAllArgs = ReflectionHelper.args(values);
         Method addAllMethod = ReflectionHelper.method(-1545904055732599038L, key);
         try {
            addAllMethod.invoke(result, addAllArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void refresh(int keyHigh, short keyMid, short keyLow) {
      // keyMid << 48 >>> 32 keeps only the short's 16 bits and moves them to bits 16-31, and
      // keyLow << 48 >>> 48 keeps bits 0-15, so a negative short cannot spread sign bits into the
      // high part. keyHigh 1, keyMid -1, keyLow 3 gives 0x00000001FFFF0003.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long appInfoKey = key ^ 0x63ba72297075L;
      int appInfoHigh = (int) (appInfoKey >>> 32);
      int appInfoMid = (int) (appInfoKey << 32 >>> 48);
      int appInfoLow = (int) (appInfoKey << 48 >>> 48);
      long stateKey = key ^ 0x79499334c6ebL;
      // Reads APP_INFO with parts split from key ^ a constant; when no app is bound the method
      // leaves LICENSE_STATE untouched, otherwise it stores the handle built from the app.
      AppInfo appInfo = (AppInfo) this.getValue(appInfoHigh, LicenseEventName.APP_INFO, (short) appInfoMid, (short) appInfoLow);
      if (appInfo != null) {
         this.setValue(LicenseEventName.LICENSE_STATE, createHandle(appInfo), stateKey);
      }
   }

   /**
    * Activates the given target only when it is a ConnectionState whose STATUS is
    * Status.Subscription, whose login state isDone accepts, and whose SUBSCRIPTION_STATE event has
    * no error and a null or empty result. Any unmet condition returns quietly with done still
    * false, so a later ACTIVE_HANDLER value can try again.
    */
   private void subscribe(long key, EventTarget target) {
      try {
         long valueKey = key ^ 0x21dfce11250fL;
         int keyHigh = (int) (valueKey >>> 32);
         int keyMid = (int) (valueKey << 32 >>> 48);
         int keyLow = (int) (valueKey << 48 >>> 48);
         long loginKey = key ^ 0x43e60f96739cL;
         long activateKey = key ^ 0x113aea271542L;
         // Checked before any value lookups, so once activated, further ACTIVE_HANDLER changes do
         // no work.
         if (this.done) {
            return;
         }
         if (!(target instanceof ConnectionState)) {
            return;
         }
         ConnectionState connectionState = (ConnectionState) target;
         // Compared by reference with Status.Subscription; any other status, including no value,
         // returns.
         if (target.getValue(keyHigh, ConnectionState.STATUS, (short) keyMid, (short) keyLow) != Status.Subscription) {
            return;
         }
         Object owner = connectionState;
         if (!isDone((LoginAware) owner, loginKey)) {
            return;
         }
         // SUBSCRIPTION_STATE is read with the same three key parts used for STATUS.
         ChangeEvent2 handlerEvent = (ChangeEvent2) target.getValue(keyHigh, ConnectionState.SUBSCRIPTION_STATE, (short) keyMid, (short) keyLow);
         if (handlerEvent.hasError()) {
            return;
         }
         // Activation only happens when the subscription result is missing or empty.
         if (handlerEvent.getResult() != null) {
            // A non-null result is treated as a List; when the reflective emptiness check on it
            // returns false, subscribe returns without activating.
            List entries = (List) handlerEvent.getResult();
            Object[] isEmptyArgs = ReflectionHelper.noArgs();
            Method isEmptyMethod = ReflectionHelper.method(6950356854023855399L, key);
            boolean isEmpty;
            try {
               isEmpty = (Boolean) isEmptyMethod.invoke(entries, isEmptyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (!isEmpty) {
               return;
            }
         }
         // done is set only after activate returns; if activate throws, the flag stays false and
         // the exception propagates unchanged.
         connectionState.activate(activateKey);
         this.done = true;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * True only when LOGIN_STATE holds an event, that event has no error, and its result is
    * LoginState.LOGGED_IN; a missing or failed event yields false.
    */
   private static boolean isDone(@NotNull LoginAware loginAware, long key) {
      long stateKey = key ^ 0x6239c1875693L;
      int keyHigh = (int) (stateKey >>> 32);
      int keyMid = (int) (stateKey << 32 >>> 48);
      int keyLow = (int) (stateKey << 48 >>> 48);
      ChangeEvent2 handlerEvent = (ChangeEvent2) loginAware.getValue(keyHigh, LoginAware.LOGIN_STATE, (short) keyMid, (short) keyLow);
      if (handlerEvent != null && !handlerEvent.hasError()) {
         return handlerEvent.getResult() == LoginState.LOGGED_IN;
      } else {
         return false;
      }
   }

   /**
    * Files targets by kind: the first LicenseHandler is offered under FREE_USAGE, the first
    * ConnectionState under LICENSE and the first ActionHandler under TRIAL. Each lookup goes
    * through findOptional, then a consumer is handed to a method resolved on that Optional, and
    * the consumer passes the kind and target to a method resolved on the map. The map is a
    * LinkedHashMap, so its iteration order follows the order entries were put.
    */
   private Map<LicenseKind, EventTarget> groupHandlers(@NotNull long key, @NotNull List<EventTarget> targets) {
      try {
         long findKey = key ^ 0x7afd2fbaf618L;
         Map<LicenseKind, EventTarget> grouped = new LinkedHashMap<>();
         Optional<EventTarget> freeUsageHandler = this.findOptional(findKey, targets, LicenseHandler.class);
         Object[] freeUsageArgs = ReflectionHelper.args((Consumer<EventTarget>) eventTarget -> {
            try {
               long putKey = 70016553466803L;
               Object[] putArgs = ReflectionHelper.args(LicenseKind.FREE_USAGE, eventTarget);
               Method putMethod = ReflectionHelper.method(4288915054351082943L, putKey);
               try {
                  putMethod.invoke(grouped, putArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
         // The same constant is resolved for all three Optionals, so each class lookup is handled
         // the same way.
         Method freeUsageMethod = ReflectionHelper.method(600955298076247070L, key);
         try {
            freeUsageMethod.invoke(freeUsageHandler, freeUsageArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Optional<EventTarget> licenseHandler = this.findOptional(findKey, targets, ConnectionState.class);
         Object[] licenseArgs = ReflectionHelper.args((Consumer<EventTarget>) eventTarget -> {
            try {
               long putKey = 110878009960661L;
               Object[] putArgs = ReflectionHelper.args(LicenseKind.LICENSE, eventTarget);
               Method putMethod = ReflectionHelper.method(-6277152570846578983L, putKey);
               try {
                  putMethod.invoke(grouped, putArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
         Method licenseMethod = ReflectionHelper.method(600955298076247070L, key);
         try {
            licenseMethod.invoke(licenseHandler, licenseArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Optional<EventTarget> trialHandler = this.findOptional(findKey, targets, ActionHandler.class);
         Object[] trialArgs = ReflectionHelper.args((Consumer<EventTarget>) eventTarget -> {
            try {
               long putKey = 82900796871699L;
               Object[] putArgs = ReflectionHelper.args(LicenseKind.TRIAL, eventTarget);
               Method putMethod = ReflectionHelper.method(-7771738183029798369L, putKey);
               try {
                  putMethod.invoke(grouped, putArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
         Method trialMethod = ReflectionHelper.method(600955298076247070L, key);
         try {
            trialMethod.invoke(trialHandler, trialArgs);
            // The map is returned only after the third reflective call succeeds; a failure in any
            // of the three propagates out through the constructor.
            return grouped;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * ContainerUtil.find returns the first target whose class is type or a subtype of it, or null
    * when none matches; that value goes to a static method resolved from the key, invoked with a
    * null receiver, and its result is returned as an Optional. When several targets match, their
    * order in the list decides which one is used.
    */
   private Optional<EventTarget> findOptional(long key, List<EventTarget> targets, Class type) {
      try {
         Object[] args = ReflectionHelper.args((EventTarget) ContainerUtil.find(targets, target -> type.isAssignableFrom(target.getClass())));
         Method method = ReflectionHelper.method(-121945045578388126L, key);
         try {
            return (Optional) method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased at run time, so the original Throwable is thrown unchanged and the
    * compiler demands no throws clause for checked types. The RuntimeException return type never
    * yields a value; it lets callers write throw sneakyThrow(e) so the compiler treats the path as
    * ending.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Each table entry in packed form; decode reads an entry's chars from here by slot.
    */
   private static final String[] encodedStrings3;
   /**
    * Cache of decoded entries by slot; decode fills a null slot once and returns a filled slot as
    * it is.
    */
   private static final String[] decodedStrings3;

   // Builds the encrypted string table from its packed form.
   static {
      // Twenty-two slots, the same size as the decoded cache; decode indexes both by slot, so a
      // slot outside 0 to 21 would fail with an index error.
      String[] strings = new String[22];
      if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
         encodedStrings3 = strings;
         decodedStrings3 = new String[] {
            null, null, null, null, "The licence view of ", null, " has no trial handler", null,
            "The licence view of ", " has no views", "The licence view of ", " has no trial view",
            "The licence view of ", " has no licence server view", null, null, null, null, null, null, null, null
         };
      } else {
      // Unpacks length-prefixed chunks: the first chunk's length is the starting chunkLength, and
      // each later chunk is preceded by one char giving its length. position starts at -1 because
      // the loop increments it before each read, so the first chunk covers chars 0 to 17, the char
      // at 18 gives the next length, and the next chunk starts at 19.
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0012';
      int position = -1;
      int seed = 71;
      boolean lastPart = false;

      while (true) {
         position++;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();
         int n = 0;
         do {
            int mask;
            // The mask cycles through seven values by position within the chunk and is XORed with
            // the seed; with seed 71, the char at position 0 is XORed with 71 ^ 70 = 1 and the
            // char at position 1 with 71 ^ 74 = 13.
            switch (n % 7) {
               case 0:
                  mask = 70;
                  break;
               case 1:
                  mask = 74;
                  break;
               case 2:
                  mask = 36;
                  break;
               case 3:
                  mask = 7;
                  break;
               case 4:
                  mask = 96;
                  break;
               case 5:
                  mask = 38;
                  break;
               default:
                  mask = 78;
                  break;
            }
            chars[n] = (char) (chars[n] ^ (seed ^ mask));
            n++;
         } while (n < chars.length);
         // Each unpacked chunk is interned and stored in the next slot, so count ends at the
         // number of chunks read across both parts.
         strings[count++] = new String(chars).intern();
         if ((position += chunkLength) < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }
         // When the first data string is exhausted the loop switches once to a second part with
         // seed 102 and a first chunk length of 10; lastPart makes the next exhaustion end the
         // loop.
         if (lastPart) {
            break;
         }
         data = "";
         dataLength = "".length();
         chunkLength = '\n';
         position = -1;
         seed = 102;
         lastPart = true;
      }

      encodedStrings3 = strings;
      // On this path the decoded cache starts with every slot null and decode fills it on demand.
      decodedStrings3 = new String[22];
      }
   }

   // Decrypts an entry of the string table once and caches it.
   private static String decode(int id, int salt, int key) {
      // Only the low 16 bits of id ^ key ^ 0xfffff239 choose the slot, so the same id and key
      // always reach the same slot, and the pair must land inside the 22-entry table.
      int slot = (id ^ key ^ 0xfffff239) & 0xffff;
      if (decodedStrings3[slot] == null) {
         char[] b = encodedStrings3[slot].toCharArray();
         int index;
         // The first char's low byte picks a starting offset from a fixed table, so the offset
         // comes from the packed entry itself and not from the caller's arguments.
         switch (b[0] & 0xff) {
            case 0:{
               index = 210;
               break;
            }
            case 1:{
               index = 192;
               break;
            }
            case 2:{
               index = 159;
               break;
            }
            case 3:{
               index = 26;
               break;
            }
            case 4:{
               index = 5;
               break;
            }
            case 5:{
               index = 126;
               break;
            }
            case 6:{
               index = 132;
               break;
            }
            case 7:{
               index = 122;
               break;
            }
            case 8:{
               index = 243;
               break;
            }
            case 9:{
               index = 21;
               break;
            }
            case 10:{
               index = 195;
               break;
            }
            case 11:{
               index = 30;
               break;
            }
            case 12:{
               index = 32;
               break;
            }
            case 13:{
               index = 157;
               break;
            }
            case 14:{
               index = 52;
               break;
            }
            case 15:{
               index = 213;
               break;
            }
            case 16:{
               index = 255;
               break;
            }
            case 17:{
               index = 209;
               break;
            }
            case 18:{
               index = 242;
               break;
            }
            case 19:{
               index = 18;
               break;
            }
            case 20:{
               index = 215;
               break;
            }
            case 21:{
               index = 9;
               break;
            }
            case 22:{
               index = 15;
               break;
            }
            case 23:{
               index = 76;
               break;
            }
            case 24:{
               index = 0;
               break;
            }
            case 25:{
               index = 23;
               break;
            }
            case 26:{
               index = 64;
               break;
            }
            case 27:{
               index = 187;
               break;
            }
            case 28:{
               index = 217;
               break;
            }
            case 29:{
               index = 207;
               break;
            }
            case 30:{
               index = 44;
               break;
            }
            case 31:{
               index = 141;
               break;
            }
            case 32:{
               index = 54;
               break;
            }
            case 33:{
               index = 6;
               break;
            }
            case 34:{
               index = 162;
               break;
            }
            case 35:{
               index = 146;
               break;
            }
            case 36:{
               index = 143;
               break;
            }
            case 37:{
               index = 42;
               break;
            }
            case 38:{
               index = 88;
               break;
            }
            case 39:{
               index = 176;
               break;
            }
            case 40:{
               index = 206;
               break;
            }
            case 41:{
               index = 181;
               break;
            }
            case 42:{
               index = 108;
               break;
            }
            case 43:{
               index = 27;
               break;
            }
            case 44:{
               index = 168;
               break;
            }
            case 45:{
               index = 39;
               break;
            }
            case 46:{
               index = 166;
               break;
            }
            case 47:{
               index = 148;
               break;
            }
            case 48:{
               index = 219;
               break;
            }
            case 49:{
               index = 61;
               break;
            }
            case 50:{
               index = 182;
               break;
            }
            case 51:{
               index = 17;
               break;
            }
            case 52:{
               index = 245;
               break;
            }
            case 53:{
               index = 235;
               break;
            }
            case 54:{
               index = 173;
               break;
            }
            case 55:{
               index = 135;
               break;
            }
            case 56:{
               index = 185;
               break;
            }
            case 57:{
               index = 35;
               break;
            }
            case 58:{
               index = 212;
               break;
            }
            case 59:{
               index = 50;
               break;
            }
            case 60:{
               index = 193;
               break;
            }
            case 61:{
               index = 68;
               break;
            }
            case 62:{
               index = 53;
               break;
            }
            case 63:{
               index = 221;
               break;
            }
            case 64:{
               index = 59;
               break;
            }
            case 65:{
               index = 100;
               break;
            }
            case 66:{
               index = 248;
               break;
            }
            case 67:{
               index = 198;
               break;
            }
            case 68:{
               index = 38;
               break;
            }
            case 69:{
               index = 45;
               break;
            }
            case 70:{
               index = 139;
               break;
            }
            case 71:{
               index = 234;
               break;
            }
            case 72:{
               index = 19;
               break;
            }
            case 73:{
               index = 238;
               break;
            }
            case 74:{
               index = 84;
               break;
            }
            case 75:{
               index = 66;
               break;
            }
            case 76:{
               index = 241;
               break;
            }
            case 77:{
               index = 118;
               break;
            }
            case 78:{
               index = 237;
               break;
            }
            case 79:{
               index = 65;
               break;
            }
            case 80:{
               index = 82;
               break;
            }
            case 81:{
               index = 154;
               break;
            }
            case 82:{
               index = 48;
               break;
            }
            case 83:{
               index = 114;
               break;
            }
            case 84:{
               index = 89;
               break;
            }
            case 85:{
               index = 171;
               break;
            }
            case 86:{
               index = 85;
               break;
            }
            case 87:{
               index = 147;
               break;
            }
            case 88:{
               index = 4;
               break;
            }
            case 89:{
               index = 83;
               break;
            }
            case 90:{
               index = 177;
               break;
            }
            case 91:{
               index = 40;
               break;
            }
            case 92:{
               index = 138;
               break;
            }
            case 93:{
               index = 105;
               break;
            }
            case 94:{
               index = 170;
               break;
            }
            case 95:{
               index = 128;
               break;
            }
            case 96:{
               index = 62;
               break;
            }
            case 97:{
               index = 239;
               break;
            }
            case 98:{
               index = 197;
               break;
            }
            case 99:{
               index = 78;
               break;
            }
            case 100:{
               index = 14;
               break;
            }
            case 101:{
               index = 161;
               break;
            }
            case 102:{
               index = 43;
               break;
            }
            case 103:{
               index = 49;
               break;
            }
            case 104:{
               index = 201;
               break;
            }
            case 105:{
               index = 10;
               break;
            }
            case 106:{
               index = 47;
               break;
            }
            case 107:{
               index = 7;
               break;
            }
            case 108:{
               index = 184;
               break;
            }
            case 109:{
               index = 196;
               break;
            }
            case 110:{
               index = 169;
               break;
            }
            case 111:{
               index = 240;
               break;
            }
            case 112:{
               index = 11;
               break;
            }
            case 113:{
               index = 225;
               break;
            }
            case 114:{
               index = 107;
               break;
            }
            case 115:{
               index = 73;
               break;
            }
            case 116:{
               index = 37;
               break;
            }
            case 117:{
               index = 31;
               break;
            }
            case 118:{
               index = 136;
               break;
            }
            case 119:{
               index = 216;
               break;
            }
            case 120:{
               index = 119;
               break;
            }
            case 121:{
               index = 79;
               break;
            }
            case 122:{
               index = 77;
               break;
            }
            case 123:{
               index = 191;
               break;
            }
            case 124:{
               index = 80;
               break;
            }
            case 125:{
               index = 211;
               break;
            }
            case 126:{
               index = 251;
               break;
            }
            case 127:{
               index = 110;
               break;
            }
            case 128:{
               index = 46;
               break;
            }
            case 129:{
               index = 67;
               break;
            }
            case 130:{
               index = 246;
               break;
            }
            case 131:{
               index = 174;
               break;
            }
            case 132:{
               index = 56;
               break;
            }
            case 133:{
               index = 113;
               break;
            }
            case 134:{
               index = 127;
               break;
            }
            case 135:{
               index = 74;
               break;
            }
            case 136:{
               index = 111;
               break;
            }
            case 137:{
               index = 16;
               break;
            }
            case 138:{
               index = 175;
               break;
            }
            case 139:{
               index = 179;
               break;
            }
            case 140:{
               index = 172;
               break;
            }
            case 141:{
               index = 99;
               break;
            }
            case 142:{
               index = 25;
               break;
            }
            case 143:{
               index = 160;
               break;
            }
            case 144:{
               index = 133;
               break;
            }
            case 145:{
               index = 102;
               break;
            }
            case 146:{
               index = 90;
               break;
            }
            case 147:{
               index = 94;
               break;
            }
            case 148:{
               index = 150;
               break;
            }
            case 149:{
               index = 104;
               break;
            }
            case 150:{
               index = 252;
               break;
            }
            case 151:{
               index = 189;
               break;
            }
            case 152:{
               index = 236;
               break;
            }
            case 153:{
               index = 81;
               break;
            }
            case 154:{
               index = 75;
               break;
            }
            case 155:{
               index = 93;
               break;
            }
            case 156:{
               index = 124;
               break;
            }
            case 157:{
               index = 130;
               break;
            }
            case 158:{
               index = 24;
               break;
            }
            case 159:{
               index = 180;
               break;
            }
            case 160:{
               index = 121;
               break;
            }
            case 161:{
               index = 106;
               break;
            }
            case 162:{
               index = 60;
               break;
            }
            case 163:{
               index = 92;
               break;
            }
            case 164:{
               index = 218;
               break;
            }
            case 165:{
               index = 244;
               break;
            }
            case 166:{
               index = 232;
               break;
            }
            case 167:{
               index = 1;
               break;
            }
            case 168:{
               index = 204;
               break;
            }
            case 169:{
               index = 63;
               break;
            }
            case 170:{
               index = 155;
               break;
            }
            case 171:{
               index = 13;
               break;
            }
            case 172:{
               index = 97;
               break;
            }
            case 173:{
               index = 153;
               break;
            }
            case 174:{
               index = 152;
               break;
            }
            case 175:{
               index = 142;
               break;
            }
            case 176:{
               index = 12;
               break;
            }
            case 177:{
               index = 227;
               break;
            }
            case 178:{
               index = 91;
               break;
            }
            case 179:{
               index = 95;
               break;
            }
            case 180:{
               index = 101;
               break;
            }
            case 181:{
               index = 230;
               break;
            }
            case 182:{
               index = 156;
               break;
            }
            case 183:{
               index = 194;
               break;
            }
            case 184:{
               index = 199;
               break;
            }
            case 185:{
               index = 115;
               break;
            }
            case 186:{
               index = 233;
               break;
            }
            case 187:{
               index = 151;
               break;
            }
            case 188:{
               index = 158;
               break;
            }
            case 189:{
               index = 28;
               break;
            }
            case 190:{
               index = 109;
               break;
            }
            case 191:{
               index = 208;
               break;
            }
            case 192:{
               index = 70;
               break;
            }
            case 193:{
               index = 137;
               break;
            }
            case 194:{
               index = 253;
               break;
            }
            case 195:{
               index = 117;
               break;
            }
            case 196:{
               index = 22;
               break;
            }
            case 197:{
               index = 120;
               break;
            }
            case 198:{
               index = 96;
               break;
            }
            case 199:{
               index = 57;
               break;
            }
            case 200:{
               index = 3;
               break;
            }
            case 201:{
               index = 140;
               break;
            }
            case 202:{
               index = 205;
               break;
            }
            case 203:{
               index = 214;
               break;
            }
            case 204:{
               index = 178;
               break;
            }
            case 205:{
               index = 226;
               break;
            }
            case 206:{
               index = 72;
               break;
            }
            case 207:{
               index = 98;
               break;
            }
            case 208:{
               index = 190;
               break;
            }
            case 209:{
               index = 144;
               break;
            }
            case 210:{
               index = 149;
               break;
            }
            case 211:{
               index = 55;
               break;
            }
            case 212:{
               index = 134;
               break;
            }
            case 213:{
               index = 254;
               break;
            }
            case 214:{
               index = 250;
               break;
            }
            case 215:{
               index = 163;
               break;
            }
            case 216:{
               index = 112;
               break;
            }
            case 217:{
               index = 58;
               break;
            }
            case 218:{
               index = 200;
               break;
            }
            case 219:{
               index = 222;
               break;
            }
            case 220:{
               index = 164;
               break;
            }
            case 221:{
               index = 249;
               break;
            }
            case 222:{
               index = 167;
               break;
            }
            case 223:{
               index = 247;
               break;
            }
            case 224:{
               index = 20;
               break;
            }
            case 225:{
               index = 87;
               break;
            }
            case 226:{
               index = 186;
               break;
            }
            case 227:{
               index = 220;
               break;
            }
            case 228:{
               index = 165;
               break;
            }
            case 229:{
               index = 103;
               break;
            }
            case 230:{
               index = 33;
               break;
            }
            case 231:{
               index = 86;
               break;
            }
            case 232:{
               index = 202;
               break;
            }
            case 233:{
               index = 34;
               break;
            }
            case 234:{
               index = 8;
               break;
            }
            case 235:{
               index = 125;
               break;
            }
            case 236:{
               index = 183;
               break;
            }
            case 237:{
               index = 228;
               break;
            }
            case 238:{
               index = 129;
               break;
            }
            case 239:{
               index = 51;
               break;
            }
            case 240:{
               index = 41;
               break;
            }
            case 241:{
               index = 229;
               break;
            }
            case 242:{
               index = 224;
               break;
            }
            case 243:{
               index = 231;
               break;
            }
            case 244:{
               index = 29;
               break;
            }
            case 245:{
               index = 2;
               break;
            }
            case 246:{
               index = 145;
               break;
            }
            case 247:{
               index = 69;
               break;
            }
            case 248:{
               index = 36;
               break;
            }
            case 249:{
               index = 123;
               break;
            }
            case 250:{
               index = 203;
               break;
            }
            case 251:{
               index = 223;
               break;
            }
            case 252:{
               index = 131;
               break;
            }
            case 253:{
               index = 116;
               break;
            }
            case 254:{
               index = 188;
               break;
            }
            default:{
               index = 71;
               break;
            }
         }

         // salt ^ key supplies two start bytes: bits 0-7 for even positions and bits 8-15 for odd
         // ones, each reduced by the offset and wrapped into 0 to 255. With mixed 0x1234 and
         // offset 64, even is 52 - 64 = -12, plus 256 gives 244, and odd is 18 - 64 = -46, plus
         // 256 gives 210.
         int mixed = salt ^ key;
         int even = (mixed & 0xff) - index;
         if (even < 0) {
            even += 256;
         }
         int odd = ((mixed & 0xffff) >>> 8) - index;
         if (odd < 0) {
            odd += 256;
         }
         // Two interleaved streams: even-indexed chars use even, odd-indexed chars use odd. After
         // each char its stream byte is rotated right by 3 within 8 bits and XORed with the char
         // just produced, so each char depends on earlier output of its stream; for even 244
         // (11110100) the rotate gives 10011110, which is 158, before that XOR.
         for (int i = 0; i < b.length; i++) {
            if (i % 2 == 0) {
               b[i] = (char) (b[i] ^ even);
               even = ((even >>> 3 | even << 5) ^ b[i]) & 0xff;
            } else {
               b[i] = (char) (b[i] ^ odd);
               odd = ((odd >>> 3 | odd << 5) ^ b[i]) & 0xff;
            }
         }
         // The result is interned and cached in its slot, so later calls for the same slot skip
         // the work and return the same String instance.
         decodedStrings3[slot] = new String(b).intern();
      }
      return decodedStrings3[slot];
   }
}
