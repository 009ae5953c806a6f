/*
 * Keeps a license dialog's state in keyed slots of the base binding and wires those slots together
 * in the constructor. EFFECTIVE merges the BASE and OVERRIDE sources, and clearing EFFECTIVE
 * resets whichever source supplied it. RESULT is derived from APP_INFO through a reflective lookup
 * chain, and ACTION becomes a runnable only while ITEM is set. Running that action moves ITEM into
 * RESULT and clears ITEM. Each base call takes a long key made by XORing an incoming value with a
 * constant, so callers must pass the expected value.
 */
package com.app.core.license.ui.dialog;

import com.app.common.model.Item;
import com.app.core.license.AccountHolder;
import com.app.core.license.AppInfo;
import com.app.core.license.LicenseEntry;
import com.app.core.license.reflect.ReflectionHelper;
import com.app.plugin.core.stats.TrialType;
import com.dalvarel.ui.AppContext;
import com.app.core.license.ui.LicenseInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractBinding extends BindingBase {
    @NotNull
    protected final AccountHolder host;
    protected final LicenseInfo settings;

    // true while the override source supplies the effective value
    private boolean pending;

    protected AbstractBinding(@NotNull AccountHolder host,
                              @NotNull AppInfo appInfo,
                              @NotNull long magic,
                              @NotNull LicenseInfo settings,
                              @NotNull AppContext context) {
        super(context);
        // Each key is the constructor's magic XORed with its own constant, so one input yields
        // separate keys for sources, plain sets, combining, listening and deriving.
        long secAdapter = magic ^ 0x2cc3e3e24de6L;
        long secHolder = magic ^ 0x2c63364b2d12L;
        long secEvent = magic ^ 0x2807c5953b65L;
        long secEntry = magic ^ 0x284a358cd9dbL;
        long secNotify = magic ^ 0x6421c73e0616L;

        this.host = host;
        this.settings = settings;

        // Both sources start empty, so EFFECTIVE starts as null.
        setSource(secAdapter, ConnectionEventType.OVERRIDE, null);
        setSource(secAdapter, ConnectionEventType.BASE, null);
        set(ConnectionEventType.STATUS, (Object) null, secHolder);

        // The combiner returns the OVERRIDE value when it is non-null and sets pending; otherwise
        // it returns the BASE value and clears pending. Example: BASE=a with OVERRIDE=null gives a
        // and pending false, while OVERRIDE=b gives b and pending true.
        combine(ConnectionEventType.EFFECTIVE, secEvent, ConnectionEventType.BASE, ConnectionEventType.OVERRIDE,
                (store, entry) -> {
                    if (entry == null) {
                        pending = false;
                        return store;
                    }
                    pending = true;
                    return entry;
                });

        // when the effective value is cleared, clear the source it came from
        listen(ConnectionEventType.EFFECTIVE, entry -> {
            long magic2 = 0x413e66413e4cL ^ 0x24d5dead1cL;
            // Pending still reflects the last combine, so only the source that produced the
            // cleared value is reset.
            if (entry == null) {
                setSource(magic2, pending ? ConnectionEventType.OVERRIDE : ConnectionEventType.BASE, null);
            }
        }, secEntry);

        // Each new APP_INFO value recomputes RESULT through createHandle, which runs the
        // reflective lookup.
        derive(ConnectionEventType.RESULT, secNotify, ConnectionEventType.APP_INFO, this::createHandle);

        set(ConnectionEventType.ITEM, (Object) null, secHolder);
        listen(ConnectionEventType.RESULT, handle -> {
            long magic2 = 0x11d96d32f977L ^ 0x50630b040ad3L;
            // A finished result that carries an error clears ITEM, which also turns ACTION back to
            // null.
            if (!handle.isLoading() && handle.getError() != null) {
                set(ConnectionEventType.ITEM, (Object) null, magic2);
            }
        }, secEntry);

        // Running the action calls sendEvent.
        derive(ConnectionEventType.ACTION, secNotify, ConnectionEventType.ITEM, entry ->
                entry != null ? () -> sendEvent(0x3f375bdd5332L ^ 0x499ecd24669aL) : null);

        set(ConnectionEventType.APP_INFO, appInfo, secHolder);
        // DESCRIPTION follows APP_INFO and uses the settings object passed to the constructor.
        derive(ConnectionEventType.DESCRIPTION, secNotify, ConnectionEventType.APP_INFO, windowInfo ->
                describe(windowInfo, settings));
    }

    /**
     * Any exception from invokeHandle propagates out of this method unwrapped.
     */
    protected final Result<Item> createHandle(@NotNull AppInfo appInfo) {
        return Results.of(invokeHandle(0x73a0bf448e0dL ^ 0x6d0902fc9bdL, appInfo, settings));
    }

    /**
     * Three methods are found by id and key and called in sequence. The first is called statically
     * on the entry found for windowInfo. The second is called on its return value with a mapper
     * from LicenseEntry to its Item. The third is called on that result with null packed as its
     * arguments, and its value is cast to Item.
     */
    @Nullable
    public static Item invokeHandle(@NotNull long encSecretKey,
                                    @NotNull AppInfo windowInfo,
                                    @NotNull LicenseInfo settings) {
        try {
            // the chained calls are resolved reflectively from the given key
            Object[] args = ReflectionHelper.packArgs(settings.findEntry(windowInfo));
            Method method = ReflectionHelper.findMethod(5182694413828674752L, encSecretKey);
            Object source;
            try {
                source = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping passes the invoked method's own exception to the caller instead of
                // the reflection wrapper.
                throw e.getTargetException();
            }
            Object[] mapArgs = ReflectionHelper.packArgs((Function<LicenseEntry, Item>) entry -> entry.getItem());
            Method mapMethod = ReflectionHelper.findMethod(5182930785930200724L, encSecretKey);
            Object mapped;
            try {
                mapped = mapMethod.invoke(source, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = ReflectionHelper.packArgs(null);
            Method resultMethod = ReflectionHelper.findMethod(5177615517466595044L, encSecretKey);
            Object result;
            try {
                result = resultMethod.invoke(mapped, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Item) result;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    protected static String describe(AppInfo windowInfo, @NotNull LicenseInfo settings) {
        return settings.describe(windowInfo);
    }

    private void sendEvent(long magic) {
        long secItem = magic ^ 0x2de011d27092L;
        // the lookup key is packed as int, short and short into the long
        int keyHigh = (int) (secItem >>> 32);
        int keyMid = (int) (secItem << 32 >>> 48);
        int keyLow = (int) (secItem << 48 >>> 48);
        // RESULT takes the current ITEM before ITEM is cleared; swapping the two sets would store
        // null.
        long secHolder = magic ^ 0x3713f0cfc60cL;
        set(ConnectionEventType.RESULT,
                Results.of((Item) get(keyHigh, ConnectionEventType.ITEM, (short) keyMid, (short) keyLow)), secHolder);
        set(ConnectionEventType.ITEM, (Object) null, secHolder);
    }

    boolean matchesSetting(long secWindowInfo) {
        long rawWindowInfo = secWindowInfo ^ 0x7c3519b96fb6L;
        // The same int, short, short split as in sendEvent is applied after this method's constant
        // is removed.
        AppInfo currentWindowInfo = (AppInfo) get((int) (rawWindowInfo >>> 32), ConnectionEventType.APP_INFO,
                (short) (int) (rawWindowInfo << 32 >>> 48), (short) (int) (rawWindowInfo << 48 >>> 48));
        return currentWindowInfo.equals(settings.getActiveApp());
    }

    public boolean isEnabled(long secWindowInfo) {
        long rawWindowInfo = secWindowInfo ^ 0x6c5e076b3e64L;
        // The value passed on is already XORed, and matchesSetting applies its own constant next.
        return matchesSetting(rawWindowInfo) && host.isActive();
    }

    void dispatch(@NotNull TrialType t, long secWindowInfo) {
        long rawWindowInfo = secWindowInfo ^ 0xf43a70c3c7cL;
        long secTrialType = secWindowInfo ^ 0x69855fa8e554L;

        // The trial type is stored only while the current APP_INFO equals the settings' active
        // app; otherwise the call does nothing.
        if (!matchesSetting(rawWindowInfo)) {
            return;
        }

        set(ConnectionEventType.TRIAL_TYPE, t, secTrialType);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
