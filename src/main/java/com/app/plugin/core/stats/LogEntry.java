package com.app.plugin.core.stats;

/** A line of the licence log that is reported as a usage event. */
public record LogEntry(String source, String text) {
}
