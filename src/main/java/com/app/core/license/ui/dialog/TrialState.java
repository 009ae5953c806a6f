package com.app.core.license.ui.dialog;

import com.app.plugin.core.stats.TrialType;
import com.dalvarel.ui.AppContext;

/** The trial view's state: the kind of trial offered. */
public final class TrialState extends BindingBase implements TrialHandler {
  public TrialState() {
    super(AppContext.DIALOG);
    put(ConnectionEventType.TRIAL_TYPE, TrialType.STANDARD, 0L);
  }
}
