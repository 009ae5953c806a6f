package com.dralafen.rpc;

import com.dalvarel.client.core.CheckMode;
import com.dalvarel.client.core.LicenseSettings;
import com.dalvarel.client.core.action.ActionKind;
import com.dalvarel.client.core.action.ActionType;
import com.dalvarel.client.core.action.LicenseOperation;

/** The action of a licence notification: it checks the licences again, forced to read them anew. */
final class ConcatIterator implements LicenseOperation {
  private final BackgroundTask task;
  private final ActionType type;
  private final String message;

  ConcatIterator(BackgroundTask task, String productCode, LicenseSettings settings, ActionKind kind, ActionType type, CheckMode mode,
                 String message) {
    this.task = task;
    this.type = type;
    this.message = message;
  }

  @Override
  public ActionType getType() {
    return type;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public void run() {
    task.checkLicense(CheckMode.FORCED);
  }
}
