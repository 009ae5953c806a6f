package com.dralafen.rpc;

/** The kind of plug-ins a list shows. */
public enum PluginCategory {
  PAID, OTHER
}
