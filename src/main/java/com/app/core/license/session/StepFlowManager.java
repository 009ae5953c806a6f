package com.app.core.license.session;

import com.app.core.license.ui.dialog.FlowController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the step flows of the bindings until the start, then sets them going. */
public final class StepFlowManager {
  private final List<FlowController> flows = new CopyOnWriteArrayList<>();

  public void register(FlowController flow) {
    flows.add(flow);
  }

  public void start() {
    flows.forEach(FlowController::start);
  }
}
