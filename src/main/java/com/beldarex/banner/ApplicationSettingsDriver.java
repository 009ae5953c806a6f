package com.beldarex.banner;

/** Which way the settings panel reads its state: null-safe. */
final class ApplicationSettingsDriver {
    private ApplicationSettingsDriver() {
    }

    static int getFlag() {
        return 0;
    }
}
