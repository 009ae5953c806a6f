package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.client.platform.license.Context;
import com.client.platform.license.Product;
import com.dralafen.rpc.LicenseSource;
import com.dralafen.rpc.LicenseTicketClient;
import com.dralafen.rpc.Owner;
import com.dralafen.rpc.Storage;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.ls.server.LicenseServerStandIn;
import com.vendor.plugin.license.LicenseKey;
import com.vendor.plugin.license.LicenseValidationException;
import com.vendor.plugin.license.ProductSettings;
import com.vendor.plugin.license.login.AccountService;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AsyncLicenseManagerTest {
    /** The keys under which each request finds its messages. */
    static final long ACTIVATE_KEY = 0x20e4L, TRIAL_KEY = 0xcb53L, PROFILE_KEY = 0xf308L, RELOAD_KEY = 0x54b3L, LISTENER_KEY = 0x9d68L;
    static final short FREE_KEY = (short) 0x4264, ACTIVATION_KEY = (short) 0x5a6, APPLY_KEY = (short) 0x3037;

    @TempDir
    Path folder;
    LicenseServerStandIn server;
    AccountService account = new AccountService();
    AsyncLicenseManager manager;

    @BeforeEach
    void start() throws Exception {
        server = LicenseServerStandIn.start(0);
        System.setProperty(LicenseClient.SERVER_PROPERTY, server.getUrl());
        LicenseTicketClient tickets = new LicenseTicketClient(new Context("machine", new Product("SEC"), new Storage(folder.resolve("ticket")),
                                                                          new Context.Settings(server.getUrl())), new Owner(List.of()));
        manager = new AsyncLicenseManager(account, new LicenseRegistry(tickets), new ProductSettings("SEC", server.getUrl() + "/products/SEC"));
    }

    @AfterEach
    void stop() {
        server.stop();
        System.clearProperty(LicenseClient.SERVER_PROPERTY);
    }

    static Throwable failure(CompletableFuture<?> future) throws Exception {
        try {
            future.get(10, TimeUnit.SECONDS);
            return null;
        }
        catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    void anEmptyOrMalformedKeyIsRejectedBeforeAnyRequestAndAWellFormedOneIsRefusedByTheServer() throws Exception {
        assertTrue(failure(manager.activateKey("  ", ACTIVATE_KEY)) instanceof LicenseKey);
        assertTrue(failure(manager.activateKey("not a key", ACTIVATE_KEY)) instanceof LicenseKey);
        assertEquals(0, server.getRequestCount());
        assertEquals(2, account.getLicenseErrors());

        Throwable refused = failure(manager.activateKey("LICENCE-PAYLOAD-CERTIFICATE", ACTIVATE_KEY));
        assertTrue(refused instanceof LicenseValidationException);
        assertEquals(LicenseServerStandIn.REFUSAL, refused.getMessage());
        assertEquals(LicenseServerStandIn.REFUSAL, failure(manager.refreshProfile(PROFILE_KEY)).getMessage());
    }

    @Test
    void trialsFreeLicencesSubscriptionsAndTicketsAreRefusedOrEmpty() throws Exception {
        assertEquals(LicenseServerStandIn.REFUSAL, failure(manager.requestTrialLicense(TRIAL_KEY, List.of("SEC"))).getMessage());
        assertEquals("The free licence is only for non-commercial use", failure(manager.requestFreeLicense(List.of("SEC"), 0, (short) 0, FREE_KEY)).getMessage());
        assertEquals("Log in to get a free licence", failure(manager.requestFreeLicense(List.of("non-commercial-use"), 0, (short) 0, FREE_KEY)).getMessage());
        assertEquals(List.of(), manager.reloadSubscriptions(RELOAD_KEY).get(10, TimeUnit.SECONDS));
        assertNull(manager.checkActivation(0, (short) 0, ACTIVATION_KEY).get(10, TimeUnit.SECONDS));

        LicenseSource chosen = (LicenseSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LicenseSource.class}, (p, m, a) -> null);
        assertSame(chosen, manager.applyLicenseChange(0, (short) 0, chosen, APPLY_KEY).get(10, TimeUnit.SECONDS));

        AtomicBoolean called = new AtomicBoolean();
        Throwable ticket = failure(manager.registerLicenseListener("ticket", LISTENER_KEY, () -> called.set(true)));
        assertTrue(ticket instanceof LicenseValidationException, String.valueOf(ticket));
        assertFalse(called.get());
    }
}
