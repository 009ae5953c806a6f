package com.dalvarel.common.data;

/** A confirmed licence: whom it is for and what it says. */
public class LicenseData {
  private final String licensee;
  private final String text;

  public LicenseData(String licensee, String text) {
    this.licensee = licensee;
    this.text = text;
  }

  public String licensee() {
    return licensee;
  }

  public String text() {
    return text;
  }
}
