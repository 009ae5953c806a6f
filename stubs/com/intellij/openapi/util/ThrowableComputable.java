/* Stand-in for the IntelliJ platform's ThrowableComputable (host, not served). */
package com.intellij.openapi.util;

@FunctionalInterface
public interface ThrowableComputable<T, E extends Throwable> {
  T compute() throws E;
}
