package com.dralafen.rpc;

/** Writes a licence's description: its kind first, then what it says. */
public final class Printer {
  public String print(String kind, String text) {
    return kind + ": " + text;
  }

  public interface Printable {
    Object print(Printer printer);
  }
}
