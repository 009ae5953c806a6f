package com.plugin.core.license.stats;

public enum UsageFlow {
  TrialWizard
}
