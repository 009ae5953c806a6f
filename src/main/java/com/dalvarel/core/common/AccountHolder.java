package com.dalvarel.core.common;

/** What the licence texts know of the products: their display names. */
public final class AccountHolder {
  private static final AccountHolder INSTANCE = new AccountHolder();

  private final NameProvider nameProvider = (app, full) -> full ? app.getName() + " (" + app.getCode() + ")" : app.getName();

  public static AccountHolder getInstance() {
    return INSTANCE;
  }

  public NameProvider getNameProvider() {
    return nameProvider;
  }

  public interface NameProvider {
    String getDisplayName(AppInfo app, boolean full);
  }
}
