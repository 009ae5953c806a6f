package com.dalvarel.account;

/** Whom a licence is for, as its licence type tells it. */
public interface LicenseInfo {
  boolean isStudent();

  boolean isClassroom();

  boolean isOpenSource();

  boolean isPersonal();

  boolean isNonCommercial();
}
