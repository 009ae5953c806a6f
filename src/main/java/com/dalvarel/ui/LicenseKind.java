package com.dalvarel.ui;

public enum LicenseKind {
    LICENSE, TRIAL, FREE_USAGE
}
