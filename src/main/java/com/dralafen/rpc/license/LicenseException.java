package com.dralafen.rpc.license;

/** A licence or token that does not hold. */
public class LicenseException extends Exception {
   public LicenseException(String message) {
      super(message);
   }
}
