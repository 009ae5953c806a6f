/* Stand-in for the IntelliJ platform's action (host, not served): a named thing to do. */
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  private final String text;

  protected AnAction(String text) {
    this.text = text;
  }

  public String getTemplateText() {
    return text;
  }

  public abstract void actionPerformed();
}
