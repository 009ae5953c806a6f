package com.client.platform.license.text;

public final class Links {
  private Links() {
  }

  public static String anchor(String url, String text, long key) {
    return "<a href=\"" + url + "\">" + text + "</a>";
  }
}
