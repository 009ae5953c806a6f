package com.app.core.license.ui.dialog;

import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;
import com.plugin.core.license.LicenseBundle;
import com.plugin.core.license.LicenseException;
import com.plugin.core.license.LicenseManager;
import com.plugin.core.license.LicenseProvider;
import com.plugin.core.license.ProductInfo;
import com.plugin.core.license.auth.AuthSession;
import com.plugin.core.license.auth.AuthStatus;
import com.plugin.core.license.auth.DefaultAuthSession;
import com.dralafen.rpc.LicenseMode;
import com.plugin.core.license.model.LicenseRequest;
import com.dralafen.rpc.PageCache2;
import com.dralafen.rpc.PluginCategory;
import com.dralafen.rpc.ProfileComponent;
import com.plugin.core.license.model.ReflectionHelper;
import com.plugin.core.license.stats.FailureReason;
import com.plugin.core.license.stats.UsageFlow;
import com.plugin.core.license.stats.UsagePlace;
import com.plugin.core.license.stats.UsageTracker;
import com.plugin.core.license.ui.LicenseInfo;
import com.plugin.core.license.ui.SessionInfo;
import com.plugin.core.license.ui.TrialDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrialController {
    private static final Logger LOG;
    private final List<Consumer<String>> listeners;
    @NotNull
    private final LicenseInfo licenseHost;
    @NotNull
    private final AuthSession sessionState;
    @NotNull
    final UsageTracker dialogController;
    @NotNull
    final Runnable onTrialStarted;
    @Nullable
    TrialDialog dialog;
    private static final String[] encodedStrings;
    private static final String[] decryptedStrings;

    public TrialController(@NotNull final LicenseInfo licenseHost, @NotNull final UsageTracker dialogController, @NotNull final Runnable onTrialStarted) {
        this.listeners = new ArrayList<Consumer<String>>();
        this.licenseHost = licenseHost;
        this.sessionState = new DefaultAuthSession(licenseHost.getState(), PluginCategory.OTHER);
        this.onTrialStarted = onTrialStarted;
        this.dialogController = dialogController;
    }

    @Nullable
    public TrialDialog getDialog() {
        return this.dialog;
    }

    @NlsSafe
    @NotNull
    public String getFullApplicationName2() {
        final String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
        return fullApplicationName;
    }

    @NotNull
    public String getVersionName2() {
        final String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
        return versionName;
    }

    public List createActions(long v20) {
        try {
            final boolean key = RuntimeChecks.isActive();
            final DismissAction closeAction = new DismissAction(this, LicenseBundle.message(decryptString(1531946160 + 16683, -1531946160 - 8739, (int) v20)));
            final PerpetualLicense perpetualAction = new PerpetualLicense(this, LicenseBundle.message(decryptString(1531946160 + 16682, -1531946160 - -3080, (int) v20)));
            final SupportAction supportAction = new SupportAction(this, LicenseBundle.message(decryptString(1531946160 + 16681, 1531946160 + 16389, (int) v20), this.getVersionName2()));
            final ProductInfo info = this.licenseHost.getInfo();
            if (key) {
                if (info != null && info.isRegistered()) {
                    supportAction.putValue(decryptString(1531946160 + 16680, 1531946160 + 22011, (int) v20), true);
                    // The action list is built by a reflectively resolved factory method.
                    final Object[] args = ReflectionHelper.packArgs(new Action[]{supportAction, closeAction, perpetualAction});
                    final Method method = ReflectionHelper.resolveMethod(-6239104751159354569L, v20);
                    try {
                        return (List) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                closeAction.putValue(decryptString(1531946160 + 16687, 1531946160 + 18432, (int) v20), true);
            }
            final Action[] actions = new Action[2];
            actions[0] = closeAction;
            actions[1] = perpetualAction;
            final Object[] args = ReflectionHelper.packArgs(actions);
            final Method method = ReflectionHelper.resolveMethod(-6239104751159354569L, v20);
            try {
                return (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void openTrialPage(long v2) {
        this.dialogController.logTrialPageOpened(UsagePlace.StartTrialDialog, UsageFlow.TrialWizard, v2 ^ 0x57D8CAC081CDL);
        BrowserUtil.browse(LicenseManager.getInstance().getLinks().getTrialUrl(this.licenseHost.getInfo(), false));
    }

    public void startTrial(final Runnable beforeStart, final int i, final Runnable afterStart, final short s1, final short s2) {
        final long key = ((long) i << 32 | (long) s1 << 48 >>> 32 | (long) s2 << 48 >>> 48);
        final long key2 = key ^ 0x4339CC2C13B8L;
        this.dialogController.logTrialStarted(key ^ 0x17391F65FD03L);
        beforeStart.run();
        runInBackground((int) (key2 >>> 32), (short) (int) (key2 << 32 >>> 48), (short) (int) (key2 << 48 >>> 48), () -> {
            final long sessionKey = 0x1540276E0059L ^ 0x4444022AD2C3L;
            return this.acquireSession((int) (sessionKey >>> 32), (short) (int) (sessionKey << 32 >>> 48), (short) (int) (sessionKey << 48 >>> 48));
        }, (Consumer<TrialHandle>) handle -> {
            final long seed = 92363346636920L;
            final long failureKey = seed ^ 0x199B2DE66196L;
            final long pageKey = seed ^ 0x5F90752D4B7EL;
            if (RuntimeChecks.isSuspended()) {
                return;
            }
            if (handle.component == null) {
                LOG.error(decryptString(74972040 - (char) -16657, 74972040 - (char) -21869, (int) seed));
                this.notifyListeners(failureKey, LicenseBundle.message(decryptString(74972040 - (char) -16654, 74972040 - (char) -9505, (int) seed)), FailureReason.Other);
                return;
            }
            try {
                this.licenseHost.activate(this.licenseHost.getInfo(), handle.data);
                this.onTrialStarted.run();
                this.openSupportPage(pageKey);
                this.licenseHost.setPending(false);
            }
            catch (Exception ex) {
                LOG.error(ex);
                final long n = failureKey;
                final String message = ex.getMessage();
                final FailureReason s4 = FailureReason.Other;
                this.notifyListeners(n, message, s4);
            }
            finally {
                afterStart.run();
            }
        }, (Consumer<Exception>) e -> {
            final long failureKey = 0x13E6455AF661L ^ 0x5E7C6CCBE78FL;
            final boolean key10 = RuntimeChecks.isActive();
            LOG.error(e);
            String s3 = e.getMessage();
            boolean notSupported;
            if (key10) {
                if (e instanceof LicenseException) {
                    final LicenseException r = (LicenseException) e;
                    if (!StringUtil.isEmpty(r.getUserMessage())) {
                        s3 = r.getUserMessage();
                    }
                }
                notSupported = e instanceof TrialNotSupportedException;
            } else {
                notSupported = e instanceof LicenseException;
            }
            final FailureReason v7;
            if (notSupported) {
                v7 = FailureReason.TrialNotSupported;
            } else {
                v7 = FailureReason.Other;
            }
            this.notifyListeners(failureKey, s3, v7);
            afterStart.run();
        });
    }

    private void openSupportPage(final long n) {
        try {
            final long key = n ^ 0x35C555448313L;
            final LicenseManager manager = LicenseManager.getInstance();
            final boolean key2 = RuntimeChecks.isActive();
            final String s = Integer.toString(manager.getBuildInfo().getBuildNumber());
            final ProductInfo info = this.licenseHost.getInfo();
            final String productCode;
            if (!key2 || info != null) {
                productCode = info.getCode();
            } else {
                productCode = null;
            }
            final String accountId = this.sessionState.getSessionInfo().getAccountId();
            final String url = manager.getLinks().getAccountLinks().build(key, productCode, s, accountId);
            if (key2 && url == null) {
                return;
            }
            BrowserUtil.browse(url);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void editProxySettings(final JComponent component, final int i, final short s1, final short s2) {
        final long key = (long) i << 32 | (long) s1 << 48 >>> 32 | (long) s2 << 48 >>> 48;
        final long v4 = key ^ 0x590AED67985DL;
        this.dialogController.logProxySettingsOpened((int) (v4 >>> 32), (short) (int) (v4 << 32 >>> 48), UsagePlace.StartTrialDialog, (short) (int) (v4 << 48 >>> 48));
        HttpConfigurable.editConfigurable(component);
    }

    public void addListener(final Consumer consumer, final int i, final short s1, final short s2) {
        try {
            final long key = (long) i << 32 | (long) s1 << 48 >>> 32 | (long) s2 << 48 >>> 48;
            final List listeners = this.listeners;
            final Object[] args = ReflectionHelper.packArgs(consumer);
            final Method method = ReflectionHelper.resolveMethod(-156963527646553952L, key);
            try {
                method.invoke(listeners, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private TrialHandle acquireSession(final int i, final short s1, final short s2) throws LicenseException {
        try {
            final long key = (long) i << 32 | (long) s1 << 48 >>> 32 | (long) s2 << 48 >>> 48;
            final long key2 = key ^ 0x77F91AD36964L;
            final long key3 = key ^ 0x6BF8372C7A84L;
            final boolean key4 = RuntimeChecks.isSuspended();
            if (!key4 && this.sessionState.getStatus() == AuthStatus.LOGGED_IN) {
                final PageCache2 trialLicense = findTrialLicense(key2, this.licenseHost);
                if (trialLicense == null) {
                    throw new TrialNotSupportedException(LicenseBundle.message(decryptString(625203900 + (char) -15427, -625334970 - -(char) -541, (int) key)));
                }
                final SessionInfo sessionInfo = this.sessionState.getSessionInfo();
                final LicenseMode mode = LicenseMode.TRIAL;
                final Object[] args = ReflectionHelper.noArgs();
                final Method method = ReflectionHelper.resolveMethod(-3253265740939213635L, key);
                final List list;
                try {
                    list = (List) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                trialLicense.applyRequest(new LicenseRequest(sessionInfo, mode, list));
                return new TrialHandle(trialLicense, trialLicense.getLicenseData());
            }
            final ProfileComponent trialComponent = findTrialComponent((int) (key3 >>> 32), (short) (int) (key3 << 32 >>> 48), this.licenseHost, (short) (int) (key3 << 48 >>> 48));
            if (!key4) {
                if (trialComponent == null) {
                    throw new TrialNotSupportedException(LicenseBundle.message(decryptString(625203900 + (char) -15426, -625203900 + -(char) -20408, (int) key)));
                }
                trialComponent.selectEdition(trialComponent.getDefaultEdition());
            }
            return new TrialHandle(trialComponent, trialComponent.getDetails());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void notifyListeners(final long n, final String s, final FailureReason s2) {
        this.dialogController.logTrialFailed(s2, n ^ 0x78DC5614F306L);
        this.listeners.forEach(consumer -> {
            try {
                final long key = 74771749083140L;
                final Object[] args = ReflectionHelper.packArgs(s);
                final Method method = ReflectionHelper.resolveMethod(1747081139070652551L, key);
                try {
                    method.invoke(consumer, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        });
    }

    private static PageCache2 findTrialLicense(final long n, final LicenseInfo licenseInfo) {
        try {
            final Collection providers = licenseInfo.getLicenseProviders(licenseInfo.getInfo());
            final Object[] streamArgs = ReflectionHelper.noArgs();
            final Method streamMethod = ReflectionHelper.resolveMethod(-4922162489451682817L, n);
            final Object stream;
            try {
                stream = streamMethod.invoke(providers, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] filterArgs = ReflectionHelper.packArgs((Predicate<LicenseProvider>) provider -> provider instanceof PageCache2);
            final Method filterMethod = ReflectionHelper.resolveMethod(-4922120124774291891L, n);
            final Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] mapArgs = ReflectionHelper.packArgs((Function<LicenseProvider, PageCache2>) provider -> (PageCache2) provider);
            final Method mapMethod = ReflectionHelper.resolveMethod(-4921716958379524012L, n);
            final Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] firstArgs = ReflectionHelper.noArgs();
            final Method firstMethod = ReflectionHelper.resolveMethod(-4929759471467446015L, n);
            final Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] resultArgs = ReflectionHelper.packArgs(null);
            final Method resultMethod = ReflectionHelper.resolveMethod(-4930097522374249814L, n);
            final Object result;
            try {
                result = resultMethod.invoke(first, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (PageCache2) result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static ProfileComponent findTrialComponent(final int n, final short n2, final LicenseInfo licenseInfo, final short n3) {
        try {
            final long key = (long) n << 32 | (long) n2 << 48 >>> 32 | (long) n3 << 48 >>> 48;
            final Collection providers = licenseInfo.getLicenseProviders(licenseInfo.getInfo());
            final Object[] streamArgs = ReflectionHelper.noArgs();
            final Method streamMethod = ReflectionHelper.resolveMethod(-6318291572991070177L, key);
            final Object stream;
            try {
                stream = streamMethod.invoke(providers, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] filterArgs = ReflectionHelper.packArgs((Predicate<LicenseProvider>) provider -> provider instanceof ProfileComponent);
            final Method filterMethod = ReflectionHelper.resolveMethod(-6318266800350300755L, key);
            final Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] mapArgs = ReflectionHelper.packArgs((Function<LicenseProvider, ProfileComponent>) provider -> (ProfileComponent) provider);
            final Method mapMethod = ReflectionHelper.resolveMethod(-6317828440850771020L, key);
            final Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] firstArgs = ReflectionHelper.noArgs();
            final Method firstMethod = ReflectionHelper.resolveMethod(-6307882952308043039L, key);
            final Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] resultArgs = ReflectionHelper.packArgs(null);
            final Method resultMethod = ReflectionHelper.resolveMethod(-6308177013213077174L, key);
            final Object result;
            try {
                result = resultMethod.invoke(first, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ProfileComponent) result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void runInBackground(final int i, final short s1, final short s2, final Callable callable, final Consumer consumer, final Consumer consumer2) {
        try {
            final long key = (long) i << 32 | (long) s1 << 48 >>> 32 | (long) s2 << 48 >>> 48;
            final Application application = ApplicationManager.getApplication();
            final Object[] args = ReflectionHelper.packArgs((Runnable) () -> {
                try {
                    final long callKey = 57225694420810L;
                    try {
                        final Object[] callArgs = ReflectionHelper.noArgs();
                        final Method callMethod = ReflectionHelper.resolveMethod(2244505545251244815L, callKey);
                        final Object result;
                        try {
                            result = callMethod.invoke(callable, callArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        SwingUtilities.invokeLater(() -> {
                            try {
                                final long acceptKey = 29124493646444L;
                                final Object[] acceptArgs = ReflectionHelper.packArgs(result);
                                final Method acceptMethod = ReflectionHelper.resolveMethod(1897914806854570735L, acceptKey);
                                try {
                                    acceptMethod.invoke(consumer, acceptArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw rethrow(t);
                            }
                        });
                    }
                    catch (Exception ex) {
                        SwingUtilities.invokeLater(() -> {
                            try {
                                final long failKey = 57719753592933L;
                                final Object[] failArgs = ReflectionHelper.packArgs(ex);
                                final Method failMethod = ReflectionHelper.resolveMethod(-3431864455393928986L, failKey);
                                try {
                                    failMethod.invoke(consumer2, failArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw rethrow(t);
                            }
                        });
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            });
            final Method method = ReflectionHelper.resolveMethod(7136297784318213153L, key);
            try {
                method.invoke(application, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes the packed string table that decryptString reads from.
    static {
        final long cipherKey = 36095426440607L;
        final String[] decodedStrings = new String[20];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encodedStrings = decodedStrings;
           decryptedStrings = new String[] {
              null, null, null, null, null, "trial.not.supported", "trial.no.edition",
              "The trial has no licence provider", "trial.failed", "com.app.core.license.ui.dialog.TrialController",
              null, "DefaultAction", "DefaultAction", "trial.action.support", "trial.action.perpetual",
              "trial.action.close", null, null, null, null
           };
           LOG = Logger.getInstance(decryptString(521265390 + (char) -32638, -521265390 + -(char) -31067, (int) cipherKey));
        } else {
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        char chunkLength = '\u0018';
        int index = -1;
        outer:
        while (true) {
            int mask = 47;
            index++;
            String chunk = blob.substring(index, index + chunkLength);
            int stage = -1;
            while (true) {
                final char[] chars = chunk.toCharArray();
                int pos = 0;
                do {
                    final int salt;
                    switch (pos % 7) {
                        case 0:
                            salt = 127;
                            break;
                        case 1:
                            salt = 100;
                            break;
                        case 2:
                            salt = 117;
                            break;
                        case 3:
                            salt = 92;
                            break;
                        case 4:
                            salt = 95;
                            break;
                        case 5:
                            salt = 97;
                            break;
                        default:
                            salt = 34;
                            break;
                    }
                    chars[pos] = (char) (chars[pos] ^ (mask ^ salt));
                    pos++;
                } while (pos < chars.length);
                final String intern = new String(chars).intern();
                if (stage == 0) {
                    decodedStrings[count++] = intern;
                    if ((index += chunkLength) >= blobLength) {
                        encodedStrings = decodedStrings;
                        decryptedStrings = new String[20];
                        LOG = Logger.getInstance(decryptString(521265390 + (char) -32638, -521265390 + -(char) -31067, (int) cipherKey));
                        break outer;
                    }
                    chunkLength = blob.charAt(index);
                } else {
                    decodedStrings[count++] = intern;
                    if ((index += chunkLength) < blobLength) {
                        chunkLength = blob.charAt(index);
                        continue outer;
                    }
                    blob = "";
                    blobLength = "".length();
                    chunkLength = '\u000f';
                    index = -1;
                }
                mask = 31;
                index++;
                chunk = blob.substring(index, index + chunkLength);
                stage = 0;
            }
        }
        }
    }

    private static String decryptString(final int id, final int salt, final int key) {
        final int slot = (id ^ key ^ 0x4CE6) & 0xFFFF;
        if (decryptedStrings[slot] == null) {
            final char[] chars = encodedStrings[slot].toCharArray();
            final int b = getCipherByteFor(chars[0] & 0xFF);
            final int mixed = salt ^ key;
            int i = (mixed & 0xFF) - b;
            if (i < 0) {
                i += 256;
            }
            int j = ((mixed & 0xFFFF) >>> 8) - b;
            if (j < 0) {
                j += 256;
            }
            for (int k = 0; k < chars.length; ++k) {
                final char c = chars[k];
                if (k % 2 == 0) {
                    chars[k] = (char) (c ^ i);
                    i = ((i >>> 3 | i << 5) ^ chars[k]) & 0xFF;
                } else {
                    chars[k] = (char) (c ^ j);
                    j = ((j >>> 3 | j << 5) ^ chars[k]) & 0xFF;
                }
            }
            decryptedStrings[slot] = new String(chars).intern();
        }
        return decryptedStrings[slot];
    }

    private static int getCipherByteFor(final int c) {
        switch (c) {
            case 0: return 172;
            case 1: return 159;
            case 2: return 47;
            case 3: return 246;
            case 4: return 13;
            case 5: return 90;
            case 6: return 161;
            case 7: return 68;
            case 8: return 199;
            case 9: return 155;
            case 10: return 83;
            case 11: return 226;
            case 12: return 133;
            case 13: return 0;
            case 14: return 3;
            case 15: return 156;
            case 16: return 34;
            case 17: return 61;
            case 18: return 236;
            case 19: return 181;
            case 20: return 243;
            case 21: return 148;
            case 22: return 189;
            case 23: return 85;
            case 24: return 224;
            case 25: return 74;
            case 26: return 254;
            case 27: return 8;
            case 28: return 188;
            case 29: return 54;
            case 30: return 179;
            case 31: return 6;
            case 32: return 178;
            case 33: return 94;
            case 34: return 7;
            case 35: return 31;
            case 36: return 10;
            case 37: return 79;
            case 38: return 140;
            case 39: return 28;
            case 40: return 252;
            case 41: return 221;
            case 42: return 170;
            case 43: return 138;
            case 44: return 129;
            case 45: return 255;
            case 46: return 218;
            case 47: return 198;
            case 48: return 96;
            case 49: return 141;
            case 50: return 64;
            case 51: return 206;
            case 52: return 124;
            case 53: return 225;
            case 54: return 49;
            case 55: return 87;
            case 56: return 14;
            case 57: return 62;
            case 58: return 163;
            case 59: return 139;
            case 60: return 125;
            case 61: return 203;
            case 62: return 43;
            case 63: return 24;
            case 64: return 194;
            case 65: return 234;
            case 66: return 80;
            case 67: return 108;
            case 68: return 132;
            case 69: return 57;
            case 70: return 146;
            case 71: return 176;
            case 72: return 11;
            case 73: return 247;
            case 74: return 215;
            case 75: return 180;
            case 76: return 185;
            case 77: return 149;
            case 78: return 208;
            case 79: return 63;
            case 80: return 97;
            case 81: return 89;
            case 82: return 12;
            case 83: return 115;
            case 84: return 25;
            case 85: return 32;
            case 86: return 197;
            case 87: return 45;
            case 88: return 116;
            case 89: return 50;
            case 90: return 126;
            case 91: return 119;
            case 92: return 142;
            case 93: return 36;
            case 94: return 95;
            case 95: return 52;
            case 96: return 195;
            case 97: return 237;
            case 98: return 93;
            case 99: return 217;
            case 100: return 98;
            case 101: return 100;
            case 102: return 182;
            case 103: return 114;
            case 104: return 27;
            case 105: return 196;
            case 106: return 37;
            case 107: return 53;
            case 108: return 23;
            case 109: return 46;
            case 110: return 40;
            case 111: return 190;
            case 112: return 30;
            case 113: return 228;
            case 114: return 230;
            case 115: return 56;
            case 116: return 106;
            case 117: return 162;
            case 118: return 59;
            case 119: return 150;
            case 120: return 232;
            case 121: return 101;
            case 122: return 2;
            case 123: return 240;
            case 124: return 77;
            case 125: return 239;
            case 126: return 113;
            case 127: return 216;
            case 128: return 104;
            case 129: return 223;
            case 130: return 105;
            case 131: return 154;
            case 132: return 201;
            case 133: return 58;
            case 134: return 73;
            case 135: return 244;
            case 136: return 235;
            case 137: return 212;
            case 138: return 121;
            case 139: return 75;
            case 140: return 117;
            case 141: return 202;
            case 142: return 191;
            case 143: return 22;
            case 144: return 82;
            case 145: return 209;
            case 146: return 16;
            case 147: return 143;
            case 148: return 249;
            case 149: return 48;
            case 150: return 168;
            case 151: return 78;
            case 152: return 164;
            case 153: return 110;
            case 154: return 65;
            case 155: return 66;
            case 156: return 250;
            case 157: return 242;
            case 158: return 169;
            case 159: return 251;
            case 160: return 86;
            case 161: return 166;
            case 162: return 5;
            case 163: return 18;
            case 164: return 211;
            case 165: return 130;
            case 166: return 41;
            case 167: return 205;
            case 168: return 20;
            case 169: return 145;
            case 170: return 184;
            case 171: return 174;
            case 172: return 213;
            case 173: return 51;
            case 174: return 165;
            case 175: return 152;
            case 176: return 214;
            case 177: return 233;
            case 178: return 253;
            case 179: return 134;
            case 180: return 222;
            case 181: return 1;
            case 182: return 60;
            case 183: return 88;
            case 184: return 44;
            case 185: return 19;
            case 186: return 42;
            case 187: return 192;
            case 188: return 120;
            case 189: return 186;
            case 190: return 158;
            case 191: return 35;
            case 192: return 157;
            case 193: return 128;
            case 194: return 245;
            case 195: return 38;
            case 196: return 241;
            case 197: return 135;
            case 198: return 229;
            case 199: return 26;
            case 200: return 151;
            case 201: return 248;
            case 202: return 137;
            case 203: return 69;
            case 204: return 21;
            case 205: return 15;
            case 206: return 204;
            case 207: return 111;
            case 208: return 118;
            case 209: return 92;
            case 210: return 91;
            case 211: return 109;
            case 212: return 187;
            case 213: return 183;
            case 214: return 127;
            case 215: return 29;
            case 216: return 72;
            case 217: return 107;
            case 218: return 103;
            case 219: return 123;
            case 220: return 81;
            case 221: return 173;
            case 222: return 84;
            case 223: return 147;
            case 224: return 210;
            case 225: return 55;
            case 226: return 76;
            case 227: return 71;
            case 228: return 207;
            case 229: return 17;
            case 230: return 67;
            case 231: return 160;
            case 232: return 39;
            case 233: return 219;
            case 234: return 231;
            case 235: return 33;
            case 236: return 9;
            case 237: return 131;
            case 238: return 122;
            case 239: return 70;
            case 240: return 175;
            case 241: return 238;
            case 242: return 193;
            case 243: return 144;
            case 244: return 112;
            case 245: return 171;
            case 246: return 227;
            case 247: return 153;
            case 248: return 220;
            case 249: return 136;
            case 250: return 177;
            case 251: return 200;
            case 252: return 167;
            case 253: return 102;
            case 254: return 4;
            default: return 99;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
