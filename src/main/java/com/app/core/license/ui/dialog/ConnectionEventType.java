package com.app.core.license.ui.dialog;

import com.app.common.auth.Credentials;
import com.app.common.model.Item;
import com.app.core.license.event.EntryClick;
import com.app.core.license.AppInfo;
import com.app.plugin.core.stats.TrialType;
import com.dalvarel.ui.ComponentContext;

/** The values of the licence bindings. */
public final class ConnectionEventType {
  /** The licence entry chosen by the user, over the base one. */
  public static final Property<Object> OVERRIDE = new Property<>("override");
  public static final Property<Object> BASE = new Property<>("base");
  /** The entry in effect: the override when there is one, else the base. */
  public static final Property<Object> EFFECTIVE = new Property<>("effective");
  public static final Property<Object> STATUS = new Property<>("status");
  public static final Property<AppInfo> APP_INFO = new Property<>("app info");
  /** The product's licence item as read: a result that may be loading or failed. */
  public static final Property<Result<Item>> RESULT = new Property<>("result");
  public static final Property<Item> ITEM = new Property<>("item");
  public static final Property<Runnable> ACTION = new Property<>("action");
  public static final Property<String> DESCRIPTION = new Property<>("description");
  public static final Property<TrialType> TRIAL_TYPE = new Property<>("trial type");
  public static final Property<ChangeEvent2> STATE = new Property<>("state");
  public static final EventHandler<NotificationEntry> ERROR = new EventHandler<>("error");
  public static final EventHandler<NotificationEntry> INFO = new EventHandler<>("info");
  public static final Property<ComponentContext> CONTEXT = new Property<>("context");
  public static final Property<KeyPairHolder> KEY_PAIR = new Property<>("key pair");
  public static final Property<Credentials> CREDENTIALS = new Property<>("credentials");
  public static final Property<EntryClick> ENTRY_CLICK = new Property<>("entry click");

  private ConnectionEventType() {
  }
}
