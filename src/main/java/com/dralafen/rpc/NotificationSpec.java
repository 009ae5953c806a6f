package com.dralafen.rpc;

import java.util.Collection;

/** A notification to show: its level, title, content, actions and the id of its in-product dialog (negative: none). */
public interface NotificationSpec {
  NotificationLevel getLevel();

  String getTitle();

  String getContent();

  Collection<? extends NotificationAction> getActions();

  int getId();
}
