/* Stand-in for the IntelliJ platform's consent options (host, not served): no consent is ever given here. */
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.List;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public static Predicate<String> condEAPFeedbackConsent() {
    return id -> id.startsWith("eap");
  }

  /** The consents that the condition picks, and whether all of them were given: none are. */
  public Pair<List<String>, Boolean> getConsents(Predicate<String> condition) {
    return Pair.create(List.of(), false);
  }
}
