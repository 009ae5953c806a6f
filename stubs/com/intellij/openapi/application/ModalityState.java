/* Stand-in for the IntelliJ platform's modality states (host, not served). */
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState NON_MODAL = new ModalityState();
  private static final ModalityState ANY = new ModalityState();

  private ModalityState() {
  }

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  public static ModalityState any() {
    return ANY;
  }

  /** The host stand-in shows no modal dialogs: it is always non-modal. */
  public static ModalityState current() {
    return NON_MODAL;
  }

  public boolean accepts(ModalityState state) {
    return true;
  }
}
