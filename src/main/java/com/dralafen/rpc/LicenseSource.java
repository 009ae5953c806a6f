package com.dralafen.rpc;

import com.vendor.common.model.License;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/** A licence as the account knows it: the product, the licensee and the pack it belongs to. */
public interface LicenseSource extends License {
  String getProductCode();

  String getProductName();

  String getProductCategory();

  @Nullable
  Date getExpirationDate();

  boolean isAllProductsPack();

  boolean isDotUltimate();

  boolean isStudentPack();

  boolean isCompany();

  boolean isPersonal();

  boolean isIndividual();

  boolean isStudent();

  boolean isClassroom();
}
