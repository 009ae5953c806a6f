package com.w.p.E.login;

import com.dralafen.rpc.ProductLicense;
import com.intellij.ide.BrowserUtil;
import com.jetbrains.crypto.N;
import com.plugin.ide.license.login.LoginCallback;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The login to the account: its state, the callbacks told of each change, and the account's licences (primary: the
 * account's own; secondary: those shared with it). The account server is not rebuilt, so nobody is ever logged in.
 */
public class Handler {
   private final List<LoginCallback> callbacks = new CopyOnWriteArrayList<>();
   private volatile LoginState state = LoginState.LOGGED_OUT;

   public LoginState getState() {
      return state;
   }

   public void register(LoginCallback callback, long key) {
      callbacks.add(callback);
   }

   /** Hands the callback back: it is told of no more changes. */
   public void attach(LoginCallback callback, long key) {
      callbacks.remove(callback);
   }

   void setState(LoginState state) {
      this.state = state;
      callbacks.forEach(callback -> callback.onStateChanged(state));
   }

   /** Opens the account's licences page. */
   public void open(Object project, long key) {
      try {
         BrowserUtil.browse(N.r(key) + "/licenses");
      }
      catch (IOException e) {
         BrowserUtil.browse("about:blank");
      }
   }

   public void prepare(Object project, long key) {
      open(project, key);
   }

   /** Ends the login: logged out. */
   public void cancel() {
      setState(LoginState.LOGGED_OUT);
   }

   public List<ProductLicense> getPrimary() {
      return List.of();
   }

   public List<ProductLicense> getSecondary() {
      return List.of();
   }
}
