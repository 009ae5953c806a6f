package com.plugin.core.license.stats;

import com.app.plugin.core.stats.Band;

/** Where in the licence UI a trial event happens. */
public enum UsagePlace implements Band {
  StartTrialDialog
}
