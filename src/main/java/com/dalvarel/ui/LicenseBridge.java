/*
 * Adapts a login Handler to the AssetLocator interface. Each entry point builds a long from an int
 * and two shorts, or from a long seed, and XORs it with a fixed constant before passing it on. The
 * listener methods wrap a Consumer in a LoginCallback, register it with the handler and return a
 * Subscription that later hands the same callback to handler.attach. Consumers and the license
 * query run through methods resolved by ReflectionHelper, and any failure is rethrown unchecked.
 */
package com.dalvarel.ui;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.plugin.ide.license.rpc.ReflectionHelper;
import com.w.p.E.login.ConsentDialogs;
import com.w.p.E.login.Handler;
import com.plugin.ide.license.login.LoginCallback;
import com.w.p.E.login.LoginState;
import com.app.plugin.core.stats.LicenseAction;
import com.app.plugin.core.stats.LicenseTracker;
import com.app.plugin.core.stats.Screen;
import com.plugin.ide.license.ui.common.Subscription;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

class LicenseBridge implements AssetLocator {
    final Handler loginHandler;

    LicenseBridge(Handler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public Subscription addStatusListener(int keyHigh, short keyMid, short keyLow, Consumer valueConsumer) {
        // Packs keyHigh into the top 32 bits, keyMid's 16 bits into bits 31–16 and keyLow's into
        // bits 15–0. The shift pairs drop sign extension, so keyHigh=1, keyMid=-1, keyLow=2 gives
        // 0x00000001FFFF0002 before the XOR.
        long key = 0x2e4f129af7eL ^ (((long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48));
        LoginCallback listener = state -> {
            notifyConsumer(valueConsumer, state);
        };
        this.loginHandler.register(listener, key);
        // The returned Subscription does nothing until it is run, and then it passes this same
        // listener instance to attachHandler.
        return () -> {{
            attachHandler(this.loginHandler, listener);
        }};
    }

    @Override
    public Subscription addLoginListener(long headSeed, Consumer drainTarget) {
        long key = 0xda2f93e2f97L ^ headSeed;
        LoginCallback listener = state -> {
            invokeConsumer(drainTarget, this.loginHandler, state);
        };
        this.loginHandler.register(listener, key);
        return () -> {{
            registerHandler(this.loginHandler, listener);
        }};
    }

    @Override
    public List loadLicenses(long mask) {
        try {
            long argsKey = 0x7b9695635ca1L ^ mask;
            // The arguments are packed before the method is resolved. resolveMethod receives the
            // raw mask, while LoginArgs gets the XORed key.
            Object[] args = ReflectionHelper.packArgs(new LoginArgs(this.loginHandler, argsKey), new FilteringIterator());
            Method m = ReflectionHelper.resolveMethod(7095142080112069619L, mask);

            try {
                // The null receiver means the resolved method is expected to be static, and its
                // result is cast to List unchecked.
                return (List)m.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping the InvocationTargetException lets the caller see the target method's
                // own exception instead of the reflective wrapper.
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void showLicenseDialog(int keyHigh, short keyMid, short keyLow, ActionEvent event) {
        long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
        long prepareKey = 0x198692a65f48L ^ key;
        long logKey = 0x352be2ed46e3L ^ key;
        // Splits logKey back into an int and two 16-bit parts, reversing the packing above. For
        // example, 0x00000001FFFF0002 gives 1, 0xFFFF and 2, and the (short) casts below turn
        // 0xFFFF into -1.
        int logHigh = (int)(logKey >>> 32);
        int logMid = (int)(logKey << 32 >>> 48);
        int logLow = (int)(logKey << 48 >>> 48);
        this.loginHandler.prepare(null, prepareKey);
        LicenseTracker.getInstance().startEvent(logHigh, Screen.LicenseDialog, (short)logMid, (short)logLow, LicenseAction.LicensesUserInfo, null, FusInputEvent.from(event));
    }

    @Override
    public void logIn(int keyHigh, ActionEvent event, short keyMid, short keyLow) {
        long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
        long dialogKey = 0x6699e7711614L ^ key;
        LicenseTracker.getInstance().initTracker();
        ConsentDialogs.showManualLoginDialog(this.loginHandler, dialogKey, true, null);
    }

    private static void registerHandler(Handler handler, LoginCallback listener) {
        handler.attach(listener, 0x1a999838ceebL ^ 0x382d7de82c94L);
    }

    private static void invokeConsumer(Consumer consumer, Handler handler, LoginState loginState) {
        try {
            long methodKey = 58183603421087L;
            // Packs handler.getState(), so the consumer receives the state at the time of the call
            // rather than the loginState parameter, which goes unused.
            Object[] args = ReflectionHelper.packArgs(handler.getState());
            Method m = ReflectionHelper.resolveMethod(9197918213464078108L, methodKey);

            try {
                m.invoke(consumer, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void attachHandler(Handler handler, LoginCallback listener) {
        handler.attach(listener, 0x39ce00e9bc35L ^ 0x1b7ae5395e4aL);
    }

    private static void notifyConsumer(Consumer consumer, LoginState loginState) {
        try {
            long methodKey = 82892498501074L;
            Object[] args = ReflectionHelper.packArgs(loginState);
            Method m = ReflectionHelper.resolveMethod(9072763583782270289L, methodKey);

            try {
                m.invoke(consumer, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
