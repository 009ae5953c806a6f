package com.dralafen.rpc;

/** The licence server could not be reached or did not answer as it should; the solution says what may help. */
public class LicenseServerException extends Exception {
  private final String solution;

  public LicenseServerException(String message) {
    this(message, null);
  }

  public LicenseServerException(String message, String solution) {
    super(message);
    this.solution = solution;
  }

  public String getSolution() {
    return solution;
  }
}
