package com.app.core.license.ui.dialog;

import com.plugin.core.license.LicenseException;

/** The product offers no trial. */
public class TrialNotSupportedException extends LicenseException {
  public TrialNotSupportedException(String message) {
    super(message, message);
  }
}
