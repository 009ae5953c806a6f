package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.account.license.LicenseInfo;
import com.app.core.model.AppInfo;
import com.app.core.model.Event;
import com.app.core.model.Handler;
import com.app.plugin.core.stats.LicenseType;
import com.dralafen.rpc.Entry;
import com.dralafen.rpc.Owner;
import com.intellij.ide.plugins.IdeaPluginDescriptor;

import java.util.List;

import org.junit.jupiter.api.Test;

class EditionCheckerTest {
    /** The keys under which the edition's and the label's texts are found. */
    static final long ENABLED_KEY = 0xc4f4L, EDITION_KEY = 0xd26aL;
    static final short LABEL_KEY = (short) 0xaf2e;

    record Licence(String getName, LicenseKind getKind, boolean isValid) implements LicenseInfo {
    }

    record Source(LicenseInfo getLicense) implements Handler<LicenseInfo> {
        public void start() { }
        public void reset() { }
    }

    final AppInfo product = EditionChecker.product;
    final Source expired = new Source(new Licence("Expired licence", LicenseKind.LICENSE, false));
    final Source trial = new Source(new Licence("Trial of Security with a long name", LicenseKind.TRIAL, true));
    final Source licence = new Source(new Licence("Licence", LicenseKind.LICENSE, true));
    final CacheListener cache = new Owner(List.of(new Entry(product, new Licence("Security", LicenseKind.FREE_USAGE, false), List.of(expired, trial, licence))))
        .createCache(product, LicenseKind.LICENSE, new Event("update"), "editions");

    @Test
    void theLicenceTypeAndLabelFollowTheLicenceThatHolds() {
        assertEquals(List.of("SEC", "Security"), List.of(product.getCode(), product.getName()));
        assertFalse(EditionChecker.isLicensedFor(product, cache));
        assertEquals("Licence: Security", EditionChecker.buildLicenseLabel(0, cache, (short) 0, LABEL_KEY));

        EditionChecker.checkEdition(cache, EDITION_KEY);
        assertFalse(EditionChecker.isLicensedFor(product, cache));
        assertEquals("Licence: Expired licence", EditionChecker.buildLicenseLabel(0, cache, (short) 0, LABEL_KEY));

        cache.attachItem(product, trial);
        assertTrue(EditionChecker.isLicensedFor(product, cache));
        assertEquals(LicenseType.Trial, EditionChecker.getLicenseType(cache));
        assertEquals("Licence: Trial of Security with a\u2026", EditionChecker.buildLicenseLabel(0, cache, (short) 0, LABEL_KEY));
        cache.attachItem(product, licence);
        assertEquals(LicenseType.Commercial, EditionChecker.getLicenseType(cache));
    }

    @Test
    void productsPluginsAndTheStartAreTold() {
        assertTrue(EditionChecker.isDefaultProduct(AppInfo.DEFAULT));
        assertFalse(EditionChecker.isDefaultProduct(product));
        assertFalse(EditionChecker.isEnabledFor(product, ENABLED_KEY, cache));
        System.setProperty("security.plugin.enabled", "true");
        try {
            assertTrue(EditionChecker.isEnabledFor(product, ENABLED_KEY, cache));
        }
        finally {
            System.clearProperty("security.plugin.enabled");
        }
        assertFalse(EditionChecker.isProductEnabled(0L, product));
        assertEquals(List.of("Legacy Scanner"), EditionChecker.getProductPlugins().stream().map(IdeaPluginDescriptor::getName).toList());
        assertTrue(EditionChecker.isInitialStartPending());
    }
}
