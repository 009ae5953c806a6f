package com.plugin.core.license.auth;

public enum AuthStatus {
  LOGGED_IN, LOGGED_OUT
}
