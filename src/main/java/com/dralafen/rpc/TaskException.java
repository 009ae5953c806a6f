package com.dralafen.rpc;

/** An online task that could not be started or did not get its answer. */
public class TaskException extends Exception {
  public TaskException(String message) {
    super(message);
  }
}
