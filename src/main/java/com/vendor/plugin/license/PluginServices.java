package com.vendor.plugin.license;

/** The user's session with the vendor's site: it builds the addresses of the user's pages there. */
public final class PluginServices {
  private static final PluginServices CURRENT = new PluginServices();

  public static PluginServices current() {
    return CURRENT;
  }

  public User getUser() {
    return new User();
  }

  public static final class User {
    public Session getSession() {
      return new Session();
    }
  }

  public static final class Session {
    /** The address of an item on the product's page. */
    public String buildUrl(long key, String productUrl, String id, String anchor) {
      return productUrl == null ? null : productUrl + "?item=" + id + (anchor == null ? "" : "#" + anchor);
    }
  }
}
