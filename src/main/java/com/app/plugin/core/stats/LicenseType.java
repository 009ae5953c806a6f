package com.app.plugin.core.stats;

public enum LicenseType {
  None, Trial, Student, Classroom, OpenSource, Personal, NonCommercial, Commercial
}
