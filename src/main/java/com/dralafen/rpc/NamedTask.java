package com.dralafen.rpc;

import java.util.function.Consumer;

/** Something to do with the ticket asked for under a name, once the ticket is there. */
public final class NamedTask {
  private final String name;
  private final Consumer<Object> action;

  public NamedTask(String name, Consumer<Object> action) {
    this.name = name;
    this.action = action;
  }

  public String getName() {
    return name;
  }

  void run(Object ticket) {
    action.accept(ticket);
  }
}
