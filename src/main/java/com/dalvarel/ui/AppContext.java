package com.dalvarel.ui;

/** Where a licence view is shown. */
public enum AppContext {
    DIALOG
}
