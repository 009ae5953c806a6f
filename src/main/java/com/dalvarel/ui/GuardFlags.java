package com.dalvarel.ui;

/** Which way the licence manager runs: enabled, not mirrored. */
final class GuardFlags {
    private GuardFlags() {
    }

    static boolean isMirror() {
        return false;
    }

    static boolean isEnabled() {
        return true;
    }
}
