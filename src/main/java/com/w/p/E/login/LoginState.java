package com.w.p.E.login;

public enum LoginState {
   LOGGED_IN, LOGGED_OUT;

   private static final String CURRENT = LoginState.class.getName();

   static String current() {
      return CURRENT;
   }
}
