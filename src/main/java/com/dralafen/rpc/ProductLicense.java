package com.dralafen.rpc;

/** A licence of a product that can describe itself. */
public interface ProductLicense {
  Printer.Printable getDescriptor();
}
