/*
 * Checked exception that skips stack-trace capture, which makes constructing it cheap.
 */
package com.jetbrains.crypto;

import org.jetbrains.annotations.NotNull;

public class LightweightException extends Exception {
    @NotNull
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
