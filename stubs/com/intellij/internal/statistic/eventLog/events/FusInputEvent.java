/* Stand-in for the IntelliJ platform's usage-statistics input event (host, not served): where an action came from. */
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.ActionEvent;

public final class FusInputEvent {
  private final String place;

  private FusInputEvent(String place) {
    this.place = place;
  }

  public static FusInputEvent from(ActionEvent event) {
    return event == null ? null : new FusInputEvent(event.getActionCommand());
  }

  @Override
  public String toString() {
    return "input(" + place + ")";
  }
}
