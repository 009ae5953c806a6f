package com.w.p.E.login;

import com.app.plugin.core.rpc.LicenseInfo;
import com.dalvarel.ui.AuthCredentials;
import com.dralafen.rpc.TaskException;
import com.dralafen.rpc.TaskSubmitter;
import com.intellij.ui.JBAccountInfoService;

import java.util.concurrent.CompletableFuture;

/** Asks the host's account service who is signed in. */
public final class AccountCheck implements TaskSubmitter<AuthCredentials> {

   @Override
   public String getDescription() {
      return "Checking the account";
   }

   @Override
   public boolean isReady() {
      return JBAccountInfoService.getInstance() != null;
   }

   @Override
   public CompletableFuture<LicenseInfo<AuthCredentials>> submit(String text) throws TaskException {
      JBAccountInfoService service = JBAccountInfoService.getInstance();
      if (service == null) {
         throw new TaskException("The account service is not available");
      }
      return CompletableFuture.supplyAsync(() -> {
         JBAccountInfoService.JBAData user = service.getUserData();
         if (user == null) {
            return LicenseInfo.fromError(new TaskException("Not signed in"));
         }
         return LicenseInfo.of(new AuthCredentials() {
            public String getTitle() { return user.presentableUserName(); }
            public String getSubtitle() { return user.email(); }
            public String getHint() { return null; }
            public String getDescription() { return user.loginName(); }
            public String getId() { return user.id(); }
            public String getLoginName() { return user.loginName(); }
            public String getEmail() { return user.email(); }
            public String getPresentableName() { return user.presentableUserName(); }
         });
      });
   }
}
