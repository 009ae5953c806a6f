package com.dalvarel.client.core;

import java.nio.file.Path;

/** Where a product keeps its licences, and how often they are checked again. */
public final class LicenseSettings {
  private final Path storage;
  private final long checkInterval;

  public LicenseSettings(Path storage, long checkInterval) {
    this.storage = storage;
    this.checkInterval = checkInterval;
  }

  /** The folder of the stored licences. */
  public Path getStorage() {
    return storage;
  }

  public long getCheckInterval() {
    return checkInterval;
  }

  public static final class Tags {
    private Tags() {
    }

    /** The end of the tags of this client's licence checks. */
    public static String suffix() {
      return ".check";
    }
  }
}
