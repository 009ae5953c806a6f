package com.dralafen.common.base;

import com.dralafen.rpc.Printer;
import com.dralafen.rpc.ProductLicense;

/** The base of the licences: each describes itself through its descriptor. */
public abstract class LicenseBase {
   protected String describe() {
      return this instanceof ProductLicense ? String.valueOf(((ProductLicense) this).getDescriptor().print(new Printer())) : getClass().getSimpleName();
   }
}
