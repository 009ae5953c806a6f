package com.vendor.plugin.license.login;

import com.intellij.ui.JBAccountInfoService;
import com.w.p.E.login.LoginState;

import java.util.concurrent.atomic.AtomicInteger;

/** The account that licences are asked for: the host's signed-in user, if any. */
public class AccountService {
  private final AtomicInteger licenseErrors = new AtomicInteger();

  public LoginState getState() {
    return JBAccountInfoService.getInstance().getUserData() != null ? LoginState.LOGGED_IN : LoginState.LOGGED_OUT;
  }

  public String getUserId() {
    JBAccountInfoService.JBAData user = JBAccountInfoService.getInstance().getUserData();
    return user == null ? null : user.id();
  }

  /** A licence key was refused: counted, so that the account may be asked to sign in again. */
  public void onLicenseError() {
    licenseErrors.incrementAndGet();
  }

  public int getLicenseErrors() {
    return licenseErrors.get();
  }
}
