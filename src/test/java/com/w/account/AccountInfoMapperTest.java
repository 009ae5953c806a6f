package com.w.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvarel.ui.AuthCredentials;
import com.dralafen.rpc.LicenseSource;
import com.dralafen.rpc.Printer;
import com.dralafen.rpc.ProductLicense;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.ui.JBAccountInfoService.JbaLicense;
import com.intellij.ui.JBAccountInfoService.LicenseKind;
import com.intellij.ui.JBAccountInfoService.LicensePack;
import com.intellij.ui.JBAccountInfoService.LicenseeType;

import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class AccountInfoMapperTest {
   /** The keys under which the account holder's and the identifier's messages are found. */
   static final long HOLDER_KEY = 0x3f20L, IDENTIFIER_KEY = 0x49daL;

   /** Account data as a test gives it: a licence of a kind, with the flags of its pack and its licensee set. */
   static LicenseSource licence(String kind, String pack, String licensee, Date expires) {
      return (LicenseSource) Proxy.newProxyInstance(AccountInfoMapperTest.class.getClassLoader(),
         new Class<?>[]{LicenseSource.class, ProductLicense.class}, (proxy, method, args) -> switch (method.getName()) {
            case "getProductCode" -> "SEC";
            case "getProductName" -> "Security";
            case "getProductCategory" -> "plugin";
            case "getExpirationDate" -> expires;
            case "getDescriptor" -> (Printer.Printable) printer -> printer.print(kind, "Security");
            default -> List.of(pack, licensee).contains(method.getName().substring(2));
         });
   }

   @Test
   void mapsAccountLicencesToTheirKindLicenseePackAndExpiry() {
      Date expires = new Date(1_900_000_000_000L);
      List<JbaLicense> licences = AccountInfoMapper.createLicenseList(() -> List.of(
         licence("Trial", "AllProductsPack", "Company", expires),
         licence("Free", "StudentPack", "Student", null),
         licence("Commercial", "none", "Classroom", null))).licenses();
      assertEquals(new JbaLicense("SEC", "Security", LicenseKind.TRIAL, LicenseeType.COMPANY, LicensePack.ALL_PRODUCTS_PACK, "plugin",
         expires.toInstant()), licences.get(0));
      assertEquals(List.of(LicenseKind.FREE, LicenseeType.STUDENT, LicensePack.STUDENT, Instant.MAX),
         List.of(licences.get(1).licenseKind(), licences.get(1).licenseeType(), licences.get(1).licensePack(), licences.get(1).expiresOn()));
      assertEquals(List.of(LicenseKind.STANDARD, LicenseeType.CLASSROOM, LicensePack.NONE),
         List.of(licences.get(2).licenseKind(), licences.get(2).licenseeType(), licences.get(2).licensePack()));
   }

   @Test
   void mapsCredentialsOnlyWhenTheyHaveAnIdAndTellsTheHost() {
      AuthCredentials signedIn = new AuthCredentials() {
         public String getTitle() { return null; }
         public String getSubtitle() { return null; }
         public String getHint() { return null; }
         public String getDescription() { return null; }
         public String getId() { return "42"; }
         public String getLoginName() { return "ann"; }
         public String getEmail() { return "ann@example.org"; }
      };
      JBAccountInfoService.JBAData data = AccountInfoMapper.createAuthData(signedIn);
      assertEquals(new JBAccountInfoService.JBAData("42", "ann", "ann@example.org", null), data);
      assertNull(AccountInfoMapper.createAuthData(null));

      Application application = new Application();
      ApplicationManager.setApplication(application);
      List<JBAccountInfoService.JBAData> heard = new ArrayList<>();
      application.getMessageBus().simpleConnect().subscribe(JBAccountInfoService.AuthStateListener.TOPIC, heard::add);
      AccountInfoMapper.notifyAuthStateChanged(data);
      assertEquals(List.of(data), heard);
      ApplicationManager.setApplication(null);
   }

   @Test
   void readsTheServiceSettings() throws Exception {
      JBAccountInfoService.JbaServiceConfiguration configuration = AccountInfoMapper.createServiceConfiguration(0L);
      assertEquals("http://localhost:8112", configuration.serviceUrl());
      assertEquals("http://localhost:8112/connector", configuration.connectorUrl());
      assertEquals(List.of(new JBAccountInfoService.JbaOAuthProvider("GOOGLE", "http://localhost:8112/oauth/google", "security-plugin",
         "http://localhost:8112/oauth/callback")), configuration.oauthProviders());
   }

   @Test
   void refusesAMissingAccountAndBadIdentifiers() {
      assertEquals("The account holder is not initialized",
         assertThrows(IllegalStateException.class, () -> AccountInfoMapper.getAccountHolder(HOLDER_KEY)).getMessage());
      AccountInfoMapper.validateIdentifier("licence_42", IDENTIFIER_KEY);
      assertEquals("Invalid identifier: licence-42",
         assertThrows(IllegalArgumentException.class, () -> AccountInfoMapper.validateIdentifier("licence-42", IDENTIFIER_KEY)).getMessage());
      assertEquals("Argument for @NotNull parameter 'identifier' of com/w/account/AccountInfoMapper.validateIdentifier must not be null",
         assertThrows(IllegalArgumentException.class, () -> AccountInfoMapper.validateIdentifier(null, IDENTIFIER_KEY)).getMessage());
   }
}
