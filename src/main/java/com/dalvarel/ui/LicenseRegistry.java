package com.dalvarel.ui;

import com.dralafen.rpc.ActivationComponent;
import com.dralafen.rpc.LicenseTicketClient;
import com.dralafen.rpc.PageCache2;
import com.dralafen.rpc.ProfileComponent;
import com.vendor.plugin.license.LicenseComponent;
import com.vendor.plugin.license.LicenseEntry;
import com.vendor.plugin.license.ProductSettings;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Each product's licence components (key, subscriptions, floating ticket, activation) and the licence it has now. */
public final class LicenseRegistry implements LicenseInfo {
    private final LicenseTicketClient tickets;
    private final Map<ProductSettings, LicenseEntry> entries = new ConcurrentHashMap<>();

    public LicenseRegistry(LicenseTicketClient tickets) {
        this.tickets = tickets;
    }

    @Override
    public Collection<LicenseComponent<?>> components(ProductSettings settings) {
        return List.of(new ProfileComponent(settings.code()), new PageCache2(settings.code()), tickets, new ActivationComponent());
    }

    @Override
    public void register(ProductSettings settings, LicenseComponent<?> component) {
        entries.put(settings, new LicenseEntry(component.getLicense()));
    }

    @Override
    public LicenseEntry lookup(ProductSettings settings) {
        return entries.get(settings);
    }
}
