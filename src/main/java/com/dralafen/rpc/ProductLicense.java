package com.dralafen.rpc;

import com.dalvarel.account.info.LicenseInfo;

import java.util.Date;
import java.util.Map;

/** A licence of a product, read from its token. */
public interface ProductLicense extends LicenseInfo {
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

  /** The product the licence is for, when its token names one. */
  default String getCode() {
    return (String) getData().verify((Map<String, String> fields) -> fields == null ? null : fields.get("product"));
  }

  @Override
  default boolean canShowStatus() {
    return true;
  }

  @Override
  default boolean isEnabled() {
    return isValidNow();
  }

  @Override
  default String getDetails() {
    return getDescription();
  }

  @Override
  default Date getCreatedDate() {
    return getIssued();
  }

  @Override
  default String getSubtitle() {
    return String.valueOf(getData().verify(new SubtitleKey()));
  }

  default Printer.Printable getDescriptor() {
    return printer -> printer.print(checkFlagE() ? "Trial" : checkFlagF() ? "Free" : "Commercial", getOwner());
  }
}
