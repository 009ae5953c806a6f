package com.dralafen.rpc;

import com.client.account.model.LicenseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** Keeps the last floating licence ticket in a file, to be taken up again at the next start. */
public final class Storage {
  private final Path file;

  public Storage(Path file) {
    this.file = file;
  }

  public DeferredTask load() {
    Properties saved = new Properties();
    try (InputStream in = Files.newInputStream(file)) {
      saved.load(in);
      return new DeferredTask(saved.getProperty("server"), saved.getProperty("ticket"), Long.parseLong(saved.getProperty("period")));
    }
    catch (IOException | RuntimeException e) {
      return null;
    }
  }

  public void save(LicenseInfo ticket) throws CacheException {
    if (!(ticket instanceof DeferredTask task) || task.getTicketId() == null) {
      throw new CacheException("Only a floating licence ticket is kept");
    }
    Properties saved = new Properties();
    saved.setProperty("server", task.getServer());
    saved.setProperty("ticket", task.getTicketId());
    saved.setProperty("period", String.valueOf(task.getProlongationPeriod()));
    try (OutputStream out = Files.newOutputStream(file)) {
      saved.store(out, "floating licence ticket");
    }
    catch (IOException e) {
      throw new CacheException(e.getMessage());
    }
  }

  public void clear() {
    try {
      Files.deleteIfExists(file);
    }
    catch (IOException ignored) {
      // a ticket file that stays is taken up and refused by its server
    }
  }
}
