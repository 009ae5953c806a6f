package com.dalvarel.client.core.registry;

import java.util.Date;

/** A stored licence: its product, its licensee, its token and the dates it holds between. */
public record LicenseEntry(String productCode, String licensee, String token, Date issued, Date expires) {
}
