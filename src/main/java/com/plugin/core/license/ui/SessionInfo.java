package com.plugin.core.license.ui;

/** The account of a session, if any. */
public record SessionInfo(String getAccountId) {
}
