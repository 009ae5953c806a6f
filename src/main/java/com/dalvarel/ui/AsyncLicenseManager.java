/*
 * Wraps a product's license components in asynchronous operations: a free or trial license
 * request, a switch of the current license source, key activation, subscription reload, a ticket
 * listener and an activation check. The constructor picks the profile, subscription, ticket and
 * activation components out of the registry's component collection. Each public method first
 * checks the component it needs, then hands a computation to runAsync, which runs it on the
 * application executor and completes a CompletableFuture. Most computations end in findComponent,
 * which registers the component for the product settings and reads the license back from the
 * registry. Calls on futures, the executor and the openProfilePage chain go through
 * MethodTable.lookup with a long id and a seed, and messages come from decode, which indexes a
 * static string table built during class initialisation.
 */
package com.dalvarel.ui;

import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.vendor.common.model.License;
import com.vendor.plugin.license.LicenseComponent;
import com.vendor.plugin.license.LicenseEntry;
import com.vendor.plugin.license.LicenseKey;
import com.vendor.plugin.license.LicenseMessages;
import com.vendor.plugin.license.LicenseValidationException;
import com.vendor.plugin.license.NoSubscriptionException;
import com.vendor.plugin.license.PluginServices;
import com.vendor.plugin.license.ProductSettings;
import com.vendor.plugin.license.WaitException;
import com.dralafen.rpc.ActivationComponent;
import com.dralafen.rpc.CheckRequest;
import com.dralafen.rpc.LicenseMode;
import com.vendor.plugin.license.component.LicenseRequest;
import com.dralafen.rpc.LicenseSource;
import com.vendor.plugin.license.component.LicenseTicket;
import com.dralafen.rpc.LicenseTicketClient;
import com.vendor.plugin.license.component.MethodTable;
import com.dralafen.rpc.NamedTask;
import com.dralafen.rpc.PageCache2;
import com.dralafen.rpc.ProductLicense;
import com.dralafen.rpc.ProfileComponent;
import com.vendor.plugin.license.login.AccountService;
import com.w.p.E.login.LoginState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AsyncLicenseManager {
    /**
     * Reports missing components from the public methods; assigned in the static block on the
     * branch that publishes the string tables, so it is set before any instance exists.
     */
    private static final Logger logger;
    @NotNull
    private final ExecutorService executor;
    @NotNull
    private final AccountService account;
    @NotNull
    private final LicenseInfo registry;
    @NotNull
    private final ProductSettings settings;
    @Nullable
    private final PageCache2 subscription;
    @Nullable
    private final ProfileComponent profile;
    @Nullable
    private final LicenseTicketClient trial;
    @Nullable
    private final ActivationComponent activation;
    /**
     * Eighteen slots filled by the static block; decode reads the characters of a slot here only
     * when the matching decodedStrings slot is still null.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of decoded strings indexed by the same slot as encodedStrings; decode writes each
     * result here once and returns the cached value on later calls.
     */
    private static final String[] decodedStrings;

    // Fills the encoded string table chunk by chunk and sets up the logger.
    static {
        // Eighteen slots, one per message, parameter name, class name or method name that decode
        // can hand out.
        String[] strings = new String[18];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encodedStrings = strings;
           decodedStrings = new String[] {
              "The subscription component is missing", "non-commercial-use", "licence.free.refused", "licence.free.login",
              "A licence component is missing", "The ticket component is missing",
              "Argument for @NotNull parameter '%s' of %s.%s must not be null", "account", "registry", "settings",
              "source", "key", "ticket", "com/dalvarel/ui/AsyncLicenseManager", "<init>", "applyLicenseChange",
              "activateKey", "registerLicenseListener"
           };
           // Assigned in both branches because a static final field must be definitely assigned on
           // every path through the initialiser.
           logger = Logger.getInstance(AsyncLicenseManager.class);
        } else {
        // Walks source chunk by chunk: the character just before each chunk holds its length, and
        // once a chunk is stored, start jumps past it to read the next length.
        int index = 0;
        String source = "";
        int length = ""
                .length();
        char chunkLength = '0';
        int start = -1;
        outer:
        while (true) {
            // Key for the first pass over source; the second pass switches to 61 before reading
            // its first chunk.
            int key = 104;
            start++;
            String chunk = source.substring(start, start + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                char[] chars = chunk.toCharArray();
                int total = chars.length;
                int offset = 0;
                int stopAt = total;
                char[] buffer = chars;
                int chunkKey = key;
                int pending;
                // A chunk of one character or fewer is stored as it is; longer chunks go through
                // the per-character XOR below first.
                if (total <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        if (stopAt <= offset) {
                            String piece = new String(buffer).intern();
                            // Mode -1 marks the first pass, whose exhaustion loads a second source
                            // with chunk length 16 and key 61; mode 0 marks the second pass, whose
                            // exhaustion publishes both tables and the logger and leaves the loop.
                            switch (currentMode) {
                                case 0:
                                    // Pieces are stored in order, so the slot of each string
                                    // equals the count of pieces stored before it.
                                    strings[index++] = piece;
                                    if ((start += chunkLength) < length) {
                                        chunkLength = source.charAt(start);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[18];
                                    logger = Logger.getInstance(AsyncLicenseManager.class);
                                    break outer;
                                default:
                                    strings[index++] = piece;
                                    if ((start += chunkLength) < length) {
                                        chunkLength = source.charAt(start);
                                        continue outer;
                                    }
                                    source = "";
                                    length = ""
                                            .length();
                                    chunkLength = '\u0010';
                                    start = -1;
                                    break;
                            }
                            key = 61;
                            start++;
                            chunk = source.substring(start, start + chunkLength);
                            mode = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int charKey = chunkKey;
                    char[] target = buffer;
                    int position = offset;
                    while (true) {
                        char part = target[position];
                        int salt;
                        // The salt cycles with the character offset modulo 7; for example offset 9
                        // gives 9 % 7 = 2, salt 62, so that character is XORed with key ^ 62.
                        switch (offset % 7) {
                            case 0:
                                salt = 22;
                                break;
                            case 1:
                                salt = 123;
                                break;
                            case 2:
                                salt = 62;
                                break;
                            case 3:
                                salt = 32;
                                break;
                            case 4:
                                salt = 122;
                                break;
                            case 5:
                                salt = 101;
                                break;
                            default:
                                salt = 13;
                                break;
                        }
                        // XOR with key ^ salt is its own inverse, so applying the same key and
                        // salt sequence twice restores the characters.
                        target[position] = (char) (part ^ (charKey ^ salt));
                        offset++;
                        if (chunkKey != 0) {
                            pending = 1;
                            break;
                        }
                        charKey = chunkKey;
                        target = buffer;
                        position = chunkKey;
                    }
                }
            }
        }
        }
    }

    /**
     * Fails fast on null arguments, then scans the component collection once per component type;
     * ContainerUtil.find returns the first match or null, so a registry without some type leaves
     * that field null and the matching public method reports it.
     */
    public AsyncLicenseManager(@NotNull AccountService account, @NotNull LicenseInfo registry, @NotNull ProductSettings settings) {
        // reportNull takes the parameter index, 0 to 2 here, and throws IllegalArgumentException,
        // so construction stops at the first null argument.
        if (account == null) {
            reportNull(0);
        }

        if (registry == null) {
            reportNull(1);
        }

        if (settings == null) {
            reportNull(2);
        }

        // Taken before the components are resolved; runAsync reads it for every submission.
        this.executor = AppExecutorUtil.getAppExecutorService();
        this.account = account;
        this.registry = registry;
        this.settings = settings;
        // Listed once for these settings; the four finds below search the same collection, so each
        // field reflects the registry contents at construction time only.
        Collection components = registry.components(settings);
        this.profile = (ProfileComponent) ContainerUtil.find(components, (component) -> {
            return component instanceof ProfileComponent;
        });
        this.subscription = (PageCache2) ContainerUtil.find(components, (component) -> {
            return component instanceof PageCache2;
        });
        this.trial = (LicenseTicketClient) ContainerUtil.find(components, (component) -> {
            return component instanceof LicenseTicketClient;
        });
        this.activation = (ActivationComponent) ContainerUtil.find(components, (component) -> {
            return component instanceof ActivationComponent;
        });
    }

    /**
     * Asks for a free license for the given list: the list must pass a check looked up by id, the
     * user must be logged in, then the subscription component loads a FREE request on the pool and
     * the registry is read back.
     */
    public CompletableFuture requestFreeLicense(List list, int seedHigh, short seedMiddle, short seedLow) {
        try {
            // The three parts form the seed for string decoding and reflective lookups.
            long seed = (long) seedHigh << 32 | (long) seedMiddle << 48 >>> 32 | (long) seedLow << 48 >>> 48;
            // XORed with a per-method constant so runAsync looks up its submit method with a seed
            // different from the one used for lookups here; each public method has its own
            // constant.
            long asyncSeed = seed ^ 0x531904f19bd8L;
            // When isMirror is true all checks are skipped and the method falls through to the
            // EmptyFailure future at the end; otherwise a missing subscription is logged and falls
            // through to the same future.
            if (!GuardFlags.isMirror()) {
                if (this.subscription == null) {
                    // The low 32 bits of the seed act as the salt in decode, so the slot depends
                    // on both the id and the caller's seed; a caller with a different seed selects
                    // a different slot.
                    logger.error(new IllegalStateException(decode(1664195790 - (char) -4035,
                            -1664195790 - -(char) -22725, (int) seed)));
                } else {
                    // The argument array is built from a decoded string, and the method found by
                    // id is invoked on the list itself, so its Boolean result decides whether a
                    // free license may be requested for this list.
                    Object[] checkArgs = MethodTable.args(decode(1664195790 - (char) -4034,
                            1664064720 + (char) -5190, (int) seed));
                    Method checkMethod = MethodTable.lookup(4769851872399198400L, seed);
                    boolean accepted;
                    try {
                        // Unwrapping InvocationTargetException makes the caller see the exception
                        // thrown inside the invoked method rather than the reflective wrapper.
                        accepted = (Boolean) checkMethod.invoke(list, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A rejected list returns at once with the future produced by the static
                    // method found under id 4757490791110258013L, given an IllegalStateException
                    // whose text comes from LicenseMessages.
                    if (!accepted) {
                        Object[] failureArgs = MethodTable.args(new IllegalStateException(LicenseMessages.message(
                                decode(1664195790 - (char) -4037, -1664195790 - -(char) -12950, (int) seed))));
                        Method failureMethod = MethodTable.lookup(4757490791110258013L, seed);
                        try {
                            return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    // Only LOGGED_IN passes; any other state returns the same kind of future
                    // carrying a message from a different decoded key.
                    if (this.account.getState() != LoginState.LOGGED_IN) {
                        Object[] failureArgs = MethodTable.args(new IllegalStateException(LicenseMessages.message(
                                decode(1664195790 - (char) -4036, -1664195790 - -(char) -18351, (int) seed))));
                        Method failureMethod = MethodTable.lookup(4757490791110258013L, seed);
                        try {
                            return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    // Built on the calling thread, so the user id is read before the work is
                    // queued; the request carries that id, the FREE mode and the list.
                    LicenseRequest request = new LicenseRequest(this.account.getUserId(), LicenseMode.FREE, list);
                    // Loading and the registry read happen on the pool; the returned future
                    // completes with the License found by findComponent or with whatever the load
                    // throws.
                    return this.runAsync(asyncSeed, () -> {
                        this.subscription.load(request);
                        return this.findComponent(this.subscription);
                    });
                }
            }

            // Reached when isMirror is true or the subscription is missing; the EmptyFailure is
            // passed to the same static method used for the rejected cases.
            Object[] failureArgs = MethodTable.args(new EmptyFailure());
            Method failureMethod = MethodTable.lookup(4757490791110258013L, seed);
            try {
                return (CompletableFuture) failureMethod.invoke(null, failureArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls leave this method
            // unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reloads the profile component on the pool, reads its license from the registry, then runs
     * openProfilePage; the caller passes the full seed directly instead of three parts.
     */
    public CompletableFuture refreshProfile(long seed) {
        try {
            long asyncSeed = seed ^ 0x3169c5112ab4L;
            // The missing-profile check applies only when isMirror is false; in that case the
            // error is logged and the EmptyFailure future is returned without queueing work.
            if (!GuardFlags.isMirror() && this.profile == null) {
                logger.error(new IllegalStateException(decode(-1563402960 - 16183, -1563402960 - -213, (int) seed)));
                Object[] failureArgs = MethodTable.args(new EmptyFailure());
                Method failureMethod = MethodTable.lookup(-906803678672774095L, seed);
                try {
                    return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            return this.runAsync(asyncSeed, () -> {
                // Fixed seed for the openProfilePage lookups, independent of the caller's seed.
                long pageSeed = 0x44627ab6b193L ^ 0x671d0040fc28L;
                // Loading and registering come before openProfilePage, so the registry is already
                // updated when the page step runs; an exception there still fails the future even
                // though the registration took effect.
                this.profile.load(this.profile.createRequest());
                License license = this.findComponent(this.profile);
                this.openProfilePage(pageSeed, this.profile);
                return license;
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs four reflective steps in order: a static method wraps the component, the next maps it
     * to its license, the third keeps only a license that passes the filter, and the last runs an
     * action on what remains that builds a URL and opens it in the browser. Each step's Method is
     * found by its own id with the same seed, and each later step is invoked on the previous
     * step's result.
     */
    private void openProfilePage(long seed, ProfileComponent component) {
        try {
            Object[] sourceArgs = MethodTable.args(component);
            Method sourceMethod = MethodTable.lookup(5613727123366076107L, seed);
            Object source;
            try {
                source = sourceMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] mapArgs = MethodTable.args((Function<ProfileComponent, License>) item -> item.getLicense());
            Method mapMethod = MethodTable.lookup(5613224673481542815L, seed);
            Object mapped;
            try {
                mapped = mapMethod.invoke(source, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] filterArgs = MethodTable.args((Predicate<License>) license -> {
                try {
                    boolean mirror = GuardFlags.isMirror();
                    // Outside mirror mode only a ProductLicense can pass; any other license drops
                    // out here and no page is opened.
                    if (!mirror && !(license instanceof ProductLicense)) {
                        return false;
                    }

                    ProductLicense product = (ProductLicense) license;
                    // Comparing with Boolean.TRUE makes a null verify result count as not
                    // verified.
                    return Boolean.TRUE.equals(product.getData().verify(new CheckRequest()));
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method filterMethod = MethodTable.lookup(5613368518839726116L, seed);
            Object filtered;
            try {
                filtered = filterMethod.invoke(mapped, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] actionArgs = MethodTable.args((Consumer<License>) license -> {
                try {
                    // Fixed seed passed to buildUrl, unrelated to the caller's seed.
                    long urlSeed = 0x7f5e289a1ccaL ^ 0x410a0c84a4dfL;
                    boolean enabled = GuardFlags.isEnabled();
                    // The cache key id is sent as a plain decimal string, for example 42 becomes
                    // "42".
                    String id = Integer.toString(component.getCacheKey().getId());
                    String productUrl = this.settings.getUrl();
                    // Combines the session's fixed seed, the product URL from settings and the
                    // component id; the fourth argument is passed as null.
                    String target = PluginServices.current().getUser().getSession().buildUrl(urlSeed, productUrl, id, null);
                    // Browsing is skipped only when isEnabled is true and no URL came back; in
                    // every other case the target goes to BrowserUtil.browse.
                    if (enabled && target == null) {
                        return;
                    }

                    BrowserUtil.browse(target);
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method actionMethod = MethodTable.lookup(5613257437149135279L, seed);
            try {
                actionMethod.invoke(filtered, actionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Follows the same path as requestFreeLicense with a TRIAL request, but without the list check
     * or the login check; the seed comes first here and the list second.
     */
    public CompletableFuture requestTrialLicense(long seed, List list) {
        try {
            long asyncSeed = seed ^ 0x6e52cd3612ebL;
            if (!GuardFlags.isMirror()) {
                if (this.subscription == null) {
                    logger.error(new IllegalStateException(decode(-1426696950 - -(char) -12132,
                            -1426565880 + -(char) -4434, (int) seed)));
                } else {
                    // The user id is read on the calling thread before the load is queued.
                    LicenseRequest request = new LicenseRequest(this.account.getUserId(), LicenseMode.TRIAL, list);
                    return this.runAsync(asyncSeed, () -> {
                        this.subscription.load(request);
                        return this.findComponent(this.subscription);
                    });
                }
            }

            // Reached when isMirror is true or no subscription exists; the failure method has its
            // own id but receives the same EmptyFailure.
            Object[] failureArgs = MethodTable.args(new EmptyFailure());
            Method failureMethod = MethodTable.lookup(-3804066274278497170L, seed);
            try {
                return (CompletableFuture) failureMethod.invoke(null, failureArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Makes the given source the current one on the subscription component and returns what the
     * registry then holds, on the pool.
     */
    public CompletableFuture applyLicenseChange(@NotNull int seedHigh, short seedMiddle, @NotNull LicenseSource source, short seedLow) {
        try {
            // Packs the parts into one long: seedHigh fills bits 32 to 63 and the two shorts fill
            // bits 16 to 31 and 0 to 15 with their sign bits dropped; for example seedHigh 1,
            // seedMiddle 2 and seedLow -1 give 0x1_0002_FFFF.
            long seed = (long) seedHigh << 32 | (long) seedMiddle << 48 >>> 32 | (long) seedLow << 48 >>> 48;
            long asyncSeed = seed ^ 0x6b9afdb0e98fL;
            // The flag is read before the null check, so the check on the subscription uses the
            // value taken at entry.
            boolean enabled = GuardFlags.isEnabled();
            // Index 3 makes reportNull name the source parameter of this method; it throws, so
            // nothing after it runs with a null source.
            if (source == null) {
                reportNull(3);
            }

            // The missing-subscription failure is returned only while isEnabled is true.
            if (enabled && this.subscription == null) {
                logger.error(new IllegalStateException(decode(-1703778930 + -(char) -31028,
                        -1703778930 + -(char) -14256, (int) seed)));
                Object[] failureArgs = MethodTable.args(new EmptyFailure());
                Method failureMethod = MethodTable.lookup(3481625735327702794L, seed);
                try {
                    return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // setCurrent runs on the pool before the registry is read, so the future's value
            // reflects the newly chosen source.
            return this.runAsync(asyncSeed, () -> {
                this.subscription.setCurrent(source);
                return (LicenseSource) this.findComponent(this.subscription);
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Activates a trimmed key on the profile component, checks the resulting license, clears the
     * profile when the check fails, and completes with the license then held by the registry.
     */
    public CompletableFuture activateKey(@NotNull String key, long seed) {
        try {
            long asyncSeed = seed ^ 0x68ee5d00f958L;
            boolean enabled = GuardFlags.isEnabled();
            if (key == null) {
                reportNull(4);
            }

            // Index 4 above names the key parameter; a missing profile is reported only while
            // isEnabled is true.
            if (enabled && this.profile == null) {
                logger.error(new IllegalStateException(decode(985777470 + 2263, 985777470 - 14165, (int) seed)));
                Object[] failureArgs = MethodTable.args(new EmptyFailure());
                Method failureMethod = MethodTable.lookup(2343625923684782045L, seed);
                try {
                    return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            return this.runAsync(asyncSeed, () -> {
                // Fixed seeds for the wait lookup and for the nested runAsync that clears the
                // profile; neither depends on the caller's seed.
                long waitSeed = 133793387191361L;
                long clearSeed = waitSeed ^ 0x43e7ab6fc5fdL;
                boolean mirror = GuardFlags.isMirror();
                // Surrounding whitespace is removed, so "  ABC " and "ABC" activate the same key.
                this.profile.activate(key.trim());
                WaitException failure = null;
                try {
                    License license = this.profile.getLicense();
                    Object result;
                    if (mirror) {
                        result = license;
                    } else {
                        boolean valid = false;
                        // A license that is not a ProductLicense, or whose verify result is not
                        // Boolean.TRUE, is treated as invalid.
                        if (license instanceof ProductLicense) {
                            ProductLicense product = (ProductLicense) license;
                            valid = Boolean.TRUE.equals(product.getData().verify(new CheckRequest()));
                        }

                        if (valid) {
                            result = null;
                        } else {
                            // An invalid key clears the profile and waits for that to finish.
                            CompletableFuture clearFuture = this.runAsync(clearSeed, () -> {
                                try {
                                    this.profile.clear();
                                    return null;
                                } catch (WaitException clearFailure) {
                                    return clearFailure;
                                }
                            });
                            // Waiting is bounded at 5000 milliseconds; the call is made on the
                            // clearing future, and what it returns becomes result.
                            Object[] waitArgs = MethodTable.args(5000L, TimeUnit.MILLISECONDS);
                            Method waitMethod = MethodTable.lookup(2029932230862497927L, waitSeed);
                            try {
                                result = waitMethod.invoke(clearFuture, waitArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    }

                    // A non-null result here is the WaitException from clear; a valid key leaves
                    // result null.
                    failure = (WaitException) result;
                } catch (Throwable ignored) {
                    // a failed check or wait leaves no failure to report
                }

                // A WaitException from the clear step becomes the failure of the returned future;
                // a rejected key whose clear succeeds still completes normally with the license
                // read after clearing.
                if (mirror || failure != null) {
                    throw failure;
                }

                return this.findComponent(this.profile);
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reloads the subscription list for the current user on the pool and returns its entries,
     * keeping the current license source unchanged across the reload.
     */
    public CompletableFuture reloadSubscriptions(long seed) {
        try {
            long asyncSeed = seed ^ 0x532337a68d0bL;
            boolean enabled = GuardFlags.isEnabled();
            if (enabled && this.subscription == null) {
                logger.error(new IllegalStateException(decode(1348972440 + 2734, 1348972440 + 18978, (int) seed)));
                Object[] failureArgs = MethodTable.args(new EmptyFailure());
                Method failureMethod = MethodTable.lookup(6112792692549663630L, seed);
                try {
                    return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            return this.runAsync(asyncSeed, () -> {
                // Fixed seed for the lookup that produces the empty-result list, unrelated to the
                // caller's seed.
                long emptySeed = 66897184725961L;
                // Saved before the load so the finally block can put it back whether the load
                // succeeds, reports no subscription or fails otherwise.
                LicenseSource current = this.subscription.getCurrent();
                List entries;
                try {
                    // This request carries only the user id, unlike the FREE and TRIAL requests
                    // that also carry a mode and a list.
                    this.subscription.load(new LicenseRequest(this.account.getUserId()));
                    return this.subscription.getEntries();
                } catch (NoSubscriptionException e) {
                    Object[] emptyArgs = MethodTable.noArgs();
                    Method emptyMethod = MethodTable.lookup(-7239120956915675666L, emptySeed);
                    try {
                        entries = (List) emptyMethod.invoke(null, emptyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } finally {
                    // Runs after the return at the getEntries line too, so the restore happens
                    // before the future is completed with the entries.
                    this.subscription.setCurrent(current);
                }

                return entries;
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Prepares the ticket client, submits a named task for the ticket whose result may trigger the
     * callback, and completes with the ticket's license from the registry; on failure it may
     * refresh the ticket before passing the exception on.
     */
    public CompletableFuture registerLicenseListener(@NotNull String ticket, @Nullable long seed, @Nullable Runnable callback) {
        try {
            long asyncSeed = seed ^ 0x77505da844d5L;
            boolean enabled = GuardFlags.isEnabled();
            if (ticket == null) {
                reportNull(5);
            }

            // Index 5 above names the ticket parameter; a missing ticket client is reported only
            // while isEnabled is true.
            if (enabled && this.trial == null) {
                logger.error(new IllegalStateException(decode(980010390 - 20990, 980010390 - (char) -27342, (int) seed)));
                Object[] failureArgs = MethodTable.args(new EmptyFailure());
                Method failureMethod = MethodTable.lookup(-7130565030670994864L, seed);
                try {
                    return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            return this.runAsync(asyncSeed, () -> {
                // Read once when the computation starts, so the exception handling below uses the
                // flag's value at that moment.
                boolean innerEnabled = GuardFlags.isEnabled();
                try {
                    this.trial.prepare();
                    // The task's consumer ignores a null result; otherwise it runs the callback,
                    // and outside mirror mode a null callback is skipped.
                    this.trial.submit(new NamedTask(ticket, result -> {
                        boolean mirror = GuardFlags.isMirror();
                        if (result == null) {
                            return;
                        }

                        if (!mirror && callback == null) {
                            return;
                        }

                        callback.run();
                    }));
                    return (LicenseTicket) this.findComponent(this.trial);
                } catch (LicenseValidationException e) {
                    if (innerEnabled && (e.isValid() || e.getKey() == null)) {
                        this.trial.refreshTicket();
                    }

                    throw e;
                } catch (Throwable e) {
                    this.trial.refreshTicket();
                    throw e;
                }
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Completes, on the pool, with the license the registry holds after the activation component
     * is registered.
     */
    public CompletableFuture checkActivation(int seedHigh, short seedMiddle, short seedLow) {
        try {
            // Same packing as in applyLicenseChange; with seedHigh 0, seedMiddle -2 and seedLow 5
            // the middle short contributes 0xFFFE0000 and the result is 0xFFFE0005.
            long seed = (long) seedHigh << 32 | (long) seedMiddle << 48 >>> 32 | (long) seedLow << 48 >>> 48;
            long asyncSeed = seed ^ 0xce0c6fbdc1bL;
            boolean enabled = GuardFlags.isEnabled();
            // A missing activation component is reported only while isEnabled is true; otherwise
            // the lookup runs on the pool.
            if (enabled && this.activation == null) {
                logger.error(new IllegalStateException(decode(-1590010170 - -(char) -29551,
                        -1590010170 - -(char) -28640, (int) seed)));
                Object[] failureArgs = MethodTable.args(new EmptyFailure());
                Method failureMethod = MethodTable.lookup(415843349889280670L, seed);
                try {
                    return (CompletableFuture) failureMethod.invoke(null, failureArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            return this.runAsync(asyncSeed, () -> this.findComponent(this.activation));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Registers the component for the product settings, then looks the entry up under the same
     * settings and returns its license info; returns null when isEnabled is true and no entry
     * exists.
     */
    @Nullable
    private License findComponent(LicenseComponent<?> component) throws Exception {
        try {
            boolean enabled = GuardFlags.isEnabled();
            // Registration must precede the lookup, otherwise the entry would not reflect the
            // component that the caller just loaded, activated or changed.
            this.registry.register(this.settings, component);
            LicenseEntry entry = this.registry.lookup(this.settings);
            if (enabled && entry == null) {
                return null;
            }

            return entry.getLicenseInfo();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Runs the computation on the application pool and completes the returned future with its result or failure.
    private CompletableFuture runAsync(long seed, ThrowableComputable computable) {
        try {
            // Created before submission and returned right after the submit call, so the caller
            // holds it while the computation is still running on the pool.
            CompletableFuture future = new CompletableFuture<>();
            ExecutorService executor = this.executor;
            // The task computes the result and completes the future through a method found by id;
            // every exception from the computation is routed to a second method instead, so the
            // future is completed in either case.
            Object[] submitArgs = MethodTable.args((Runnable) () -> {
                try {
                    // Fixed seed for the completion lookups; only the submit lookup below uses the
                    // caller's seed.
                    long completeSeed = 82580493625168L;
                    try {
                        Object[] resultArgs = MethodTable.args(computable.compute());
                        Method completeMethod = MethodTable.lookup(-1772533783857226378L, completeSeed);
                        try {
                            completeMethod.invoke(future, resultArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (LicenseKey e) {
                        this.account.onLicenseError();
                        Object[] errorArgs = MethodTable.args(e);
                        Method failMethod = MethodTable.lookup(-1785054983138343533L, completeSeed);
                        try {
                            failMethod.invoke(future, errorArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable e) {
                        Object[] errorArgs = MethodTable.args(e);
                        Method failMethod = MethodTable.lookup(-1785054983138343533L, completeSeed);
                        try {
                            failMethod.invoke(future, errorArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            // Looked up with the caller-derived seed and invoked on the executor with the task; if
            // submission throws, the unwrapped exception propagates and no future is returned.
            Method submitMethod = MethodTable.lookup(-2740580692758247019L, seed);
            try {
                submitMethod.invoke(executor, submitArgs);
                return future;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Reports a null argument passed to a @NotNull parameter.
    private static void reportNull(int argument) {
        // Fixed seed, so each decode call here depends only on its own id and mask.
        long seed = 66665131855957L;
        boolean mirror = GuardFlags.isMirror();
        // The format has three %s placeholders, filled below with the parameter name, a class name
        // and a method name.
        String format = decode(1350545280 - 28890, 1350545280 - 15086, (int) seed);
        Object[] args = new Object[3];
        // Indices 0 to 2 come from the constructor, 3 from applyLicenseChange, 4 from activateKey
        // and 5 from registerLicenseListener; index 0 falls to the default branch.
        if (!mirror) {
            switch (argument) {
                case 1:
                    args[0] = decode(1350545280 - 28888, 1350545280 - (char) -23541, (int) seed);
                    break;
                case 2:
                    args[0] = decode(1350545280 - 28887, -1350545280 - -29674, (int) seed);
                    break;
                case 3:
                    args[0] = decode(1350545280 - 28886, -1350545280 - -(char) -31284, (int) seed);
                    break;
                case 4:
                    args[0] = decode(1350545280 - 28885, 1350545280 - (char) -29296, (int) seed);
                    break;
                case 5:
                    args[0] = decode(1350545280 - 28884, 1350545280 - 17514, (int) seed);
                    break;
                default:
                    args[0] = decode(1350545280 - 28889, 1350545280 - 24646, (int) seed);
                    break;
            }
        }

        // Filled regardless of the flag, unlike the other two arguments.
        args[1] = decode(1350545280 - 28883, -1350545280 - -15754, (int) seed);
        // Indices 0 to 2 share the default method-name entry because all three come from the
        // constructor; in mirror mode args[0] and args[2] stay null and String.format prints them
        // as "null".
        if (!mirror) {
            switch (argument) {
                case 3:
                    args[2] = decode(1350545280 - 28881, 1350545280 - (char) -21733, (int) seed);
                    break;
                case 4:
                    args[2] = decode(1350545280 - 28880, -1350545280 - -18573, (int) seed);
                    break;
                case 5:
                    args[2] = decode(1350545280 - 28879, -1350545280 - -15922, (int) seed);
                    break;
                default:
                    args[2] = decode(1350545280 - 28882, 1350545280 - 14091, (int) seed);
                    break;
            }
        }

        // Every call ends here, so callers of reportNull do not continue past a null argument.
        throw new IllegalArgumentException(String.format(format, args));
    }

    // Decodes and caches an entry of the string table.
    private static String decode(int id, int mask, int salt) {
        // Only the low 16 bits of id ^ salt ^ 0xffffeef5 select the slot, so the same id gives a
        // different slot for each salt and callers must pass the seed they were given.
        int slot = (id ^ salt ^ 0xffffeef5) & 0xffff;
        // Each slot is decoded at most once; later calls return the interned string stored on the
        // first call.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first character selects a shift from 0 to 255 that offsets both
            // keys below.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 223;
                    break;
                case 1:
                    shift = 141;
                    break;
                case 2:
                    shift = 28;
                    break;
                case 3:
                    shift = 59;
                    break;
                case 4:
                    shift = 228;
                    break;
                case 5:
                    shift = 76;
                    break;
                case 6:
                    shift = 86;
                    break;
                case 7:
                    shift = 185;
                    break;
                case 8:
                    shift = 117;
                    break;
                case 9:
                    shift = 232;
                    break;
                case 10:
                    shift = 178;
                    break;
                case 11:
                    shift = 160;
                    break;
                case 12:
                    shift = 80;
                    break;
                case 13:
                    shift = 16;
                    break;
                case 14:
                    shift = 131;
                    break;
                case 15:
                    shift = 199;
                    break;
                case 16:
                    shift = 149;
                    break;
                case 17:
                    shift = 191;
                    break;
                case 18:
                    shift = 81;
                    break;
                case 19:
                    shift = 115;
                    break;
                case 20:
                    shift = 62;
                    break;
                case 21:
                    shift = 227;
                    break;
                case 22:
                    shift = 43;
                    break;
                case 23:
                    shift = 47;
                    break;
                case 24:
                    shift = 236;
                    break;
                case 25:
                    shift = 60;
                    break;
                case 26:
                    shift = 17;
                    break;
                case 27:
                    shift = 98;
                    break;
                case 28:
                    shift = 127;
                    break;
                case 29:
                    shift = 246;
                    break;
                case 30:
                    shift = 134;
                    break;
                case 31:
                    shift = 22;
                    break;
                case 32:
                    shift = 234;
                    break;
                case 33:
                    shift = 124;
                    break;
                case 34:
                    shift = 83;
                    break;
                case 35:
                    shift = 85;
                    break;
                case 36:
                    shift = 222;
                    break;
                case 37:
                    shift = 87;
                    break;
                case 38:
                    shift = 45;
                    break;
                case 39:
                    shift = 11;
                    break;
                case 40:
                    shift = 200;
                    break;
                case 41:
                    shift = 198;
                    break;
                case 42:
                    shift = 10;
                    break;
                case 43:
                    shift = 138;
                    break;
                case 44:
                    shift = 35;
                    break;
                case 45:
                    shift = 51;
                    break;
                case 46:
                    shift = 53;
                    break;
                case 47:
                    shift = 159;
                    break;
                case 48:
                    shift = 140;
                    break;
                case 49:
                    shift = 7;
                    break;
                case 50:
                    shift = 29;
                    break;
                case 51:
                    shift = 50;
                    break;
                case 52:
                    shift = 183;
                    break;
                case 53:
                    shift = 205;
                    break;
                case 54:
                    shift = 181;
                    break;
                case 55:
                    shift = 254;
                    break;
                case 56:
                    shift = 248;
                    break;
                case 57:
                    shift = 0;
                    break;
                case 58:
                    shift = 119;
                    break;
                case 59:
                    shift = 194;
                    break;
                case 60:
                    shift = 253;
                    break;
                case 61:
                    shift = 152;
                    break;
                case 62:
                    shift = 48;
                    break;
                case 63:
                    shift = 163;
                    break;
                case 64:
                    shift = 224;
                    break;
                case 65:
                    shift = 187;
                    break;
                case 66:
                    shift = 9;
                    break;
                case 67:
                    shift = 204;
                    break;
                case 68:
                    shift = 70;
                    break;
                case 69:
                    shift = 143;
                    break;
                case 70:
                    shift = 218;
                    break;
                case 71:
                    shift = 167;
                    break;
                case 72:
                    shift = 58;
                    break;
                case 73:
                    shift = 139;
                    break;
                case 74:
                    shift = 114;
                    break;
                case 75:
                    shift = 67;
                    break;
                case 76:
                    shift = 177;
                    break;
                case 77:
                    shift = 88;
                    break;
                case 78:
                    shift = 230;
                    break;
                case 79:
                    shift = 148;
                    break;
                case 80:
                    shift = 151;
                    break;
                case 81:
                    shift = 123;
                    break;
                case 82:
                    shift = 176;
                    break;
                case 83:
                    shift = 72;
                    break;
                case 84:
                    shift = 165;
                    break;
                case 85:
                    shift = 26;
                    break;
                case 86:
                    shift = 233;
                    break;
                case 87:
                    shift = 171;
                    break;
                case 88:
                    shift = 243;
                    break;
                case 89:
                    shift = 54;
                    break;
                case 90:
                    shift = 225;
                    break;
                case 91:
                    shift = 37;
                    break;
                case 92:
                    shift = 49;
                    break;
                case 93:
                    shift = 69;
                    break;
                case 94:
                    shift = 146;
                    break;
                case 95:
                    shift = 122;
                    break;
                case 96:
                    shift = 175;
                    break;
                case 97:
                    shift = 100;
                    break;
                case 98:
                    shift = 39;
                    break;
                case 99:
                    shift = 133;
                    break;
                case 100:
                    shift = 92;
                    break;
                case 101:
                    shift = 182;
                    break;
                case 102:
                    shift = 157;
                    break;
                case 103:
                    shift = 19;
                    break;
                case 104:
                    shift = 142;
                    break;
                case 105:
                    shift = 18;
                    break;
                case 106:
                    shift = 153;
                    break;
                case 107:
                    shift = 161;
                    break;
                case 108:
                    shift = 33;
                    break;
                case 109:
                    shift = 219;
                    break;
                case 110:
                    shift = 244;
                    break;
                case 111:
                    shift = 110;
                    break;
                case 112:
                    shift = 3;
                    break;
                case 113:
                    shift = 169;
                    break;
                case 114:
                    shift = 242;
                    break;
                case 115:
                    shift = 89;
                    break;
                case 116:
                    shift = 220;
                    break;
                case 117:
                    shift = 91;
                    break;
                case 118:
                    shift = 20;
                    break;
                case 119:
                    shift = 213;
                    break;
                case 120:
                    shift = 229;
                    break;
                case 121:
                    shift = 24;
                    break;
                case 122:
                    shift = 155;
                    break;
                case 123:
                    shift = 61;
                    break;
                case 124:
                    shift = 235;
                    break;
                case 125:
                    shift = 135;
                    break;
                case 126:
                    shift = 23;
                    break;
                case 127:
                    shift = 188;
                    break;
                case 128:
                    shift = 77;
                    break;
                case 129:
                    shift = 64;
                    break;
                case 130:
                    shift = 126;
                    break;
                case 131:
                    shift = 65;
                    break;
                case 132:
                    shift = 129;
                    break;
                case 133:
                    shift = 150;
                    break;
                case 134:
                    shift = 249;
                    break;
                case 135:
                    shift = 15;
                    break;
                case 136:
                    shift = 186;
                    break;
                case 137:
                    shift = 31;
                    break;
                case 138:
                    shift = 239;
                    break;
                case 139:
                    shift = 84;
                    break;
                case 140:
                    shift = 255;
                    break;
                case 141:
                    shift = 212;
                    break;
                case 142:
                    shift = 168;
                    break;
                case 143:
                    shift = 116;
                    break;
                case 144:
                    shift = 132;
                    break;
                case 145:
                    shift = 247;
                    break;
                case 146:
                    shift = 128;
                    break;
                case 147:
                    shift = 99;
                    break;
                case 148:
                    shift = 251;
                    break;
                case 149:
                    shift = 75;
                    break;
                case 150:
                    shift = 184;
                    break;
                case 151:
                    shift = 179;
                    break;
                case 152:
                    shift = 55;
                    break;
                case 153:
                    shift = 195;
                    break;
                case 154:
                    shift = 5;
                    break;
                case 155:
                    shift = 216;
                    break;
                case 156:
                    shift = 147;
                    break;
                case 157:
                    shift = 111;
                    break;
                case 158:
                    shift = 82;
                    break;
                case 159:
                    shift = 209;
                    break;
                case 160:
                    shift = 162;
                    break;
                case 161:
                    shift = 108;
                    break;
                case 162:
                    shift = 56;
                    break;
                case 163:
                    shift = 46;
                    break;
                case 164:
                    shift = 40;
                    break;
                case 165:
                    shift = 42;
                    break;
                case 166:
                    shift = 125;
                    break;
                case 167:
                    shift = 8;
                    break;
                case 168:
                    shift = 41;
                    break;
                case 169:
                    shift = 34;
                    break;
                case 170:
                    shift = 203;
                    break;
                case 171:
                    shift = 221;
                    break;
                case 172:
                    shift = 79;
                    break;
                case 173:
                    shift = 109;
                    break;
                case 174:
                    shift = 217;
                    break;
                case 175:
                    shift = 118;
                    break;
                case 176:
                    shift = 158;
                    break;
                case 177:
                    shift = 36;
                    break;
                case 178:
                    shift = 238;
                    break;
                case 179:
                    shift = 207;
                    break;
                case 180:
                    shift = 190;
                    break;
                case 181:
                    shift = 241;
                    break;
                case 182:
                    shift = 1;
                    break;
                case 183:
                    shift = 38;
                    break;
                case 184:
                    shift = 21;
                    break;
                case 185:
                    shift = 240;
                    break;
                case 186:
                    shift = 166;
                    break;
                case 187:
                    shift = 95;
                    break;
                case 188:
                    shift = 27;
                    break;
                case 189:
                    shift = 174;
                    break;
                case 190:
                    shift = 6;
                    break;
                case 191:
                    shift = 112;
                    break;
                case 192:
                    shift = 214;
                    break;
                case 193:
                    shift = 172;
                    break;
                case 194:
                    shift = 173;
                    break;
                case 195:
                    shift = 196;
                    break;
                case 196:
                    shift = 2;
                    break;
                case 197:
                    shift = 252;
                    break;
                case 198:
                    shift = 14;
                    break;
                case 199:
                    shift = 202;
                    break;
                case 200:
                    shift = 180;
                    break;
                case 201:
                    shift = 156;
                    break;
                case 202:
                    shift = 154;
                    break;
                case 203:
                    shift = 245;
                    break;
                case 204:
                    shift = 136;
                    break;
                case 205:
                    shift = 68;
                    break;
                case 206:
                    shift = 25;
                    break;
                case 207:
                    shift = 96;
                    break;
                case 208:
                    shift = 192;
                    break;
                case 209:
                    shift = 121;
                    break;
                case 210:
                    shift = 107;
                    break;
                case 211:
                    shift = 101;
                    break;
                case 212:
                    shift = 97;
                    break;
                case 213:
                    shift = 13;
                    break;
                case 214:
                    shift = 164;
                    break;
                case 215:
                    shift = 12;
                    break;
                case 216:
                    shift = 137;
                    break;
                case 217:
                    shift = 226;
                    break;
                case 218:
                    shift = 78;
                    break;
                case 219:
                    shift = 145;
                    break;
                case 220:
                    shift = 130;
                    break;
                case 221:
                    shift = 104;
                    break;
                case 222:
                    shift = 44;
                    break;
                case 223:
                    shift = 189;
                    break;
                case 224:
                    shift = 102;
                    break;
                case 225:
                    shift = 206;
                    break;
                case 226:
                    shift = 74;
                    break;
                case 227:
                    shift = 215;
                    break;
                case 228:
                    shift = 66;
                    break;
                case 229:
                    shift = 71;
                    break;
                case 230:
                    shift = 237;
                    break;
                case 231:
                    shift = 210;
                    break;
                case 232:
                    shift = 201;
                    break;
                case 233:
                    shift = 93;
                    break;
                case 234:
                    shift = 106;
                    break;
                case 235:
                    shift = 73;
                    break;
                case 236:
                    shift = 90;
                    break;
                case 237:
                    shift = 103;
                    break;
                case 238:
                    shift = 4;
                    break;
                case 239:
                    shift = 30;
                    break;
                case 240:
                    shift = 144;
                    break;
                case 241:
                    shift = 120;
                    break;
                case 242:
                    shift = 94;
                    break;
                case 243:
                    shift = 113;
                    break;
                case 244:
                    shift = 52;
                    break;
                case 245:
                    shift = 208;
                    break;
                case 246:
                    shift = 231;
                    break;
                case 247:
                    shift = 197;
                    break;
                case 248:
                    shift = 32;
                    break;
                case 249:
                    shift = 170;
                    break;
                case 250:
                    shift = 250;
                    break;
                case 251:
                    shift = 57;
                    break;
                case 252:
                    shift = 63;
                    break;
                case 253:
                    shift = 193;
                    break;
                case 254:
                    shift = 211;
                    break;
                // The cases run from 0 to 254, so only a first-character low byte of 255 reaches
                // this branch.
                default:
                    shift = 105;
                    break;
            }

            int mixed;
            // The even key is the low byte of mask ^ salt minus the shift, wrapped into 0 to 255;
            // for a low byte of 16 and shift 223, 16 - 223 = -207 and adding 256 gives 49.
            int evenKey = ((mixed = mask ^ salt) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // The odd key uses the second byte of mask ^ salt with the same shift and wrap-around.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Characters at even positions use the even key and odd positions the odd key; after
            // each character its key is rotated right by 3 bits within a byte and XORed with the
            // decoded character, so each key depends on the text already decoded. For key 49
            // (00110001) the rotation gives 38 (00100110) before that XOR.
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                char current = chars[i];
                if (parity == 0) {
                    chars[i] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interning makes repeated decodes of the same text share one String instance.
            decodedStrings[slot] = new String(chars).intern();
        }

        return decodedStrings[slot];
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave a method without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler treats the branch as ending, although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
