package com.plugin.ide.license.ui.common;

/** A listener added; ending the subscription takes it off. */
@FunctionalInterface
public interface Subscription {
  void unsubscribe();
}
