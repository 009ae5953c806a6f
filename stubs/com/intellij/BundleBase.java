/* Stand-in for the IntelliJ platform's BundleBase (host, not served). */
package com.intellij;

public final class BundleBase {
  /** The character that marks a mnemonic in a text of a bundle. */
  public static final char MNEMONIC = '\u001B';

  private BundleBase() {
  }

  /** A text with its mnemonic marked by '&' marked as the bundles mark it; "&&" stands for an ampersand. */
  public static String replaceMnemonicAmpersand(String value) {
    if (value == null || value.indexOf('&') < 0) {
      return value;
    }
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '&' && i + 1 < value.length() && value.charAt(i + 1) == '&') {
        result.append('&');
        i++;
      }
      else {
        result.append(c == '&' ? MNEMONIC : c);
      }
    }
    return result.toString();
  }
}
