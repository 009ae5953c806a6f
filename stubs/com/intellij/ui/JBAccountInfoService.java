/*
 * Stand-in for the IntelliJ platform's account service and its data types (the sign-in server is not rebuilt):
 * nobody is ever signed in, so it has no user data.
 */
package com.intellij.ui;

import com.intellij.util.messages.Topic;

import java.time.Instant;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class JBAccountInfoService {
  private static final JBAccountInfoService INSTANCE = new JBAccountInfoService();

  public static JBAccountInfoService getInstance() {
    return INSTANCE;
  }

  /** The signed-in user: always none. */
  @Nullable
  public JBAData getUserData() {
    return null;
  }

  public record JBAData(String id, String loginName, String email, String presentableUserName) {
  }

  public enum LicenseKind { STANDARD, TRIAL, FREE }

  public enum LicenseeType { INDIVIDUAL, COMPANY, STUDENT, CLASSROOM, UNKNOWN }

  public enum LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  public record JbaLicense(String productCode, String productName, LicenseKind licenseKind, LicenseeType licenseeType,
                           LicensePack licensePack, String productCategory, Instant expiresOn) {
  }

  public interface LicenseListResult {
    record LicenseList(List<JbaLicense> licenses) implements LicenseListResult {
    }
  }

  public record JbaOAuthProvider(String serviceCode, String endpoint, String clientId, String redirectUri) {
  }

  public record JbaServiceConfiguration(String serviceUrl, String apiUrl, String connectorUrl, List<JbaOAuthProvider> oauthProviders) {
  }

  public interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = new Topic<>(AuthStateListener.class);

    void authStateChanged(@Nullable JBAData data);
  }
}
