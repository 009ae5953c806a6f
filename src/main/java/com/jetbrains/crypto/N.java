package com.jetbrains.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** The account service's settings, from account.properties beside this class. */
public final class N {
  private final Properties settings;

  private N(Properties settings) {
    this.settings = settings;
  }

  private static N load() throws IOException {
    Properties settings = new Properties();
    try (InputStream in = N.class.getResourceAsStream("account.properties")) {
      if (in == null) {
        throw new IOException("No account settings");
      }
      settings.load(in);
    }
    return new N(settings);
  }

  private String get(String name) throws IOException {
    String value = settings.getProperty(name);
    if (value == null) {
      throw new IOException("No account setting " + name);
    }
    return value;
  }

  /** The service address. */
  public static String r(long key) throws IOException {
    return load().get("service.url");
  }

  /** The API address. */
  public static String p(int keyHigh, short keyMid, short keyLow) throws IOException {
    return load().get("api.url");
  }

  /** The connector address. */
  public static String w(long key) throws IOException {
    return load().get("connector.url");
  }

  public static N p(long key) throws IOException {
    return load();
  }

  /** The OAuth providers. */
  public List<d> p_4() throws IOException {
    List<d> providers = new ArrayList<>();
    for (String code : get("oauth.providers").split(",")) {
      String prefix = "oauth." + code.trim() + ".";
      providers.add(new d(code.trim(), get(prefix + "endpoint"), get(prefix + "clientId"), get(prefix + "redirectUri")));
    }
    return providers;
  }
}
