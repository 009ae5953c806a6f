package com.app.plugin.core.stats;

import com.intellij.internal.statistic.eventLog.events.VarargEventId;

/** The usage events of the licence UI and their fields, with the count of events started. */
final class EventFieldRegistry {
  static final String SESSION_ID = "session_id";
  static final String ELAPSED_TIME = "elapsed_time";
  static final String SUCCESS = "success";
  static final String PROJECT_SCOPE = "project_scope";
  static final String CLEAR_CACHES = "clear_caches";
  static final String TOGGLE_VALUE = "value";
  static final String TOGGLE_EXTRA_VALUE = "extra_value";
  static final String LOGGED_IN = "logged_in";
  static final String AUTHORIZED = "authorized";
  static final String HAS_FILE = "has_file";
  static final String HAS_ENVIRONMENT = "has_environment";
  static final String HAS_SERVER = "has_server";
  static final String HAS_MANUAL = "has_manual";
  static final String BAND = "band";
  static final String ACTION = "action";
  static final String INPUT_EVENT = "input_event";
  static final String NAME = "name";
  static final String LICENSE_TYPE = "license_type";
  static final String TRIAL_TYPE = "trial_type";
  static final String LOG_ENTRY = "log_entry";

  static final VarargEventId SETTINGS_CHANGED = new VarargEventId("settings.changed");
  static final VarargEventId TOGGLED = new VarargEventId("toggled");
  static final VarargEventId CANCELLED = new VarargEventId("cancelled");
  static final VarargEventId RESTARTED = new VarargEventId("restarted");
  static final VarargEventId SESSION_STARTED = new VarargEventId("session.started");
  static final VarargEventId FAILED = new VarargEventId("failed");
  static final VarargEventId DETAILS_REPORTED = new VarargEventId("details.reported");
  static final VarargEventId STATE_REPORTED = new VarargEventId("state.reported");
  static final VarargEventId REQUEST_SENT = new VarargEventId("request.sent");
  static final VarargEventId SUBJECT_LOGGED = new VarargEventId("subject.logged");
  static final VarargEventId RESULT_RECEIVED = new VarargEventId("result.received");
  static final VarargEventId INPUT_HANDLED = new VarargEventId("input.handled");
  static final VarargEventId EVENT_STARTED = new VarargEventId("event.started");
  static final VarargEventId LICENSE_STARTED = new VarargEventId("license.started");
  static final VarargEventId FINISHED = new VarargEventId("finished");
  static final VarargEventId METRICS = new VarargEventId("metrics");
  static final VarargEventId METRICS_WITH_ACTION = new VarargEventId("metrics.with.action");
  static final VarargEventId ACTION_CANCELLED = new VarargEventId("action.cancelled");
  static final VarargEventId ACTION_LOGGED = new VarargEventId("action.logged");
  static final VarargEventId ERROR = new VarargEventId("error");
  static final VarargEventId WARNING = new VarargEventId("warning");
  static final VarargEventId SWITCHED = new VarargEventId("switched");
  static final VarargEventId INTERRUPTED = new VarargEventId("interrupted");
  static final VarargEventId ENTRY_LOGGED = new VarargEventId("entry.logged");
  static final VarargEventId SUBMITTED = new VarargEventId("submitted");

  private static volatile int counter;

  private EventFieldRegistry() {
  }

  /** How many events were started while nobody was signed in. */
  static int getCounter() {
    return counter;
  }

  static void setCounter(int value) {
    counter = value;
  }

  /** The state of the usage log: 0 while it is open. */
  static int getState() {
    return 0;
  }
}
