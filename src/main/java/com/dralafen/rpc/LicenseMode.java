package com.dralafen.rpc;

/** The kind of licence asked for. */
public enum LicenseMode {
  FREE, TRIAL
}
