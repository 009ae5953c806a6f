package com.dralafen.rpc;

import java.util.Date;

/** A licence of a product, read from its token. */
public interface ProductLicense {
  String getToken();

  LicenseChecker getData();

  String getOwner();

  Date getIssued();

  boolean isValidNow();

  /** Whether the licence holds for its owner; with checkDate, also whether it holds now. */
  boolean isValid(boolean checkDate);

  Date lookupDate();

  String getDescription();

  /** Evaluation (trial) licence. */
  boolean checkFlagE();

  /** Free licence. */
  boolean checkFlagF();

  /** Personal licence. */
  boolean checkFlagP();

  /** Licence of a legal entity (company). */
  boolean checkFlagL();

  /** Open-source or classroom licence. */
  boolean checkFlagO();

  boolean isCompliant();

  int getPriority();

  Date parseDate();

  default Printer.Printable getDescriptor() {
    return printer -> printer.print(checkFlagE() ? "Trial" : checkFlagF() ? "Free" : "Commercial", getOwner());
  }
}
