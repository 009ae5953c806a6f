/*
 * Supplier whose get may throw a checked exception of type E.
 */
package com.jetbrains.crypto;

interface ThrowingSupplier<V,E extends Throwable> {
  V get() throws E;
}
