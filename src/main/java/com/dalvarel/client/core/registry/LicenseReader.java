package com.dalvarel.client.core.registry;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Reads the stored licences: one {@code *.licence} file each, with the properties {@code product}, {@code licensee},
 * {@code token}, {@code issued} and {@code expires} (milliseconds since 1970). A file that cannot be read is passed over.
 */
public final class LicenseReader {
  private final Path folder;

  public LicenseReader(Path folder, long key) {
    this.folder = folder;
  }

  public List<LicenseEntry> read() {
    List<LicenseEntry> entries = new ArrayList<>();
    if (!Files.isDirectory(folder)) {
      return entries;
    }
    try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.licence")) {
      for (Path file : files) {
        Properties licence = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
          licence.load(in);
          entries.add(new LicenseEntry(licence.getProperty("product"), licence.getProperty("licensee"), licence.getProperty("token"),
                                       new Date(Long.parseLong(licence.getProperty("issued"))), new Date(Long.parseLong(licence.getProperty("expires")))));
        }
        catch (IOException | RuntimeException ignored) {
          // an unreadable licence file is no licence
        }
      }
    }
    catch (IOException ignored) {
      // an unreadable folder holds no licences
    }
    return entries;
  }
}
