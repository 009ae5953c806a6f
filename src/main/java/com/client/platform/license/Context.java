package com.client.platform.license;

import com.dralafen.rpc.Storage;

/** What the licence client works in: the machine, the product, the saved ticket and the licence server setting. */
public final class Context {
  private final String machineId;
  private final Product product;
  private final Storage storage;
  private final Settings settings;

  public Context(String machineId, Product product, Storage storage, Settings settings) {
    this.machineId = machineId;
    this.product = product;
    this.storage = storage;
    this.settings = settings;
  }

  public String getMachineId() {
    return machineId;
  }

  public Product getProduct() {
    return product;
  }

  public Storage getStorage() {
    return storage;
  }

  public Settings getSettings() {
    return settings;
  }

  /** The licence server that the user set, if any. */
  public record Settings(String serverUrl) {
  }
}
