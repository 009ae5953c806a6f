package com.plugin.core.license.stats;

public enum FailureReason {
  Other, TrialNotSupported
}
