/* Stand-in for the IntelliJ platform's Logger (host, not served): java.util.logging underneath. */
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public final class Logger {
  private final java.util.logging.Logger logger;

  private Logger(String name) {
    logger = java.util.logging.Logger.getLogger(name);
  }

  public static Logger getInstance(Class<?> type) {
    return new Logger(type.getName());
  }

  public static Logger getInstance(String name) {
    return new Logger(name);
  }

  public void info(String message) {
    logger.info(message);
  }

  public void warn(String message, Throwable error) {
    logger.log(Level.WARNING, message, error);
  }

  public void error(String message) {
    logger.severe(message);
  }

  public void error(Throwable error) {
    logger.log(Level.SEVERE, error.getMessage(), error);
  }
}
