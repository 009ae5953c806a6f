package com.app.core.license.ui.dialog;

/** Where a licence came from, as the usage events tell it. */
public interface EventFieldIds {
  String FILE = "file";
  String ENVIRONMENT = "environment";
  String SERVER = "server";
  String MANUAL = "manual";
}
