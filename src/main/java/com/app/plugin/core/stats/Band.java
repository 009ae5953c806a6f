package com.app.plugin.core.stats;

/** Where in the licence UI a usage event happens. */
public interface Band {
}
