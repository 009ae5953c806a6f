package com.plugin.core.license.model;

import com.dralafen.rpc.LicenseMode;
import com.plugin.core.license.ui.SessionInfo;

import java.util.List;

/** A request of a session for a licence of a kind, for products. */
public record LicenseRequest(SessionInfo session, LicenseMode mode, List<?> products) {
}
