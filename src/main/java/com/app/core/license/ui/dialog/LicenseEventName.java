package com.app.core.license.ui.dialog;

import com.app.core.license.AppInfo;
import com.app.plugin.core.stats.TrialType;
import com.dalvarel.ui.ComponentContext;

/** The values that a product's view shares with its handlers, under the names of the licence bindings. */
public interface LicenseEventName {
  Property<AppInfo> APP_INFO = ConnectionEventType.APP_INFO;
  Property<TrialType> TRIAL_TYPE = ConnectionEventType.TRIAL_TYPE;
  Property<ComponentContext> CONTEXT = ConnectionEventType.CONTEXT;
  /** The product's licence as last read: a result that may be loading or failed. */
  Property<? extends ChangeEvent2> LICENSE_STATE = ConnectionEventType.RESULT;
  Property<NotificationEntry> NOTIFICATION = new Property<>("notification");
}
