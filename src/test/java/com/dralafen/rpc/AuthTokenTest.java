package com.dralafen.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralafen.rpc.license.LicenseException;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Instant;
import java.util.Base64;
import java.util.Date;

import org.junit.jupiter.api.Test;

class AuthTokenTest {
   static final Date YESTERDAY = Date.from(Instant.now().minusSeconds(86_400));
   static final Date TOMORROW = Date.from(Instant.now().plusSeconds(86_400));
   static final String ACCOUNT_TOKEN = "kind=AP@2030-01-01;owner=ann;compliant=true";

   @Test
   void anAccountTokenHoldsForItsOwnerWithinItsDates() throws Exception {
      AuthToken token = new AuthToken(ACCOUNT_TOKEN, "ann", YESTERDAY, TOMORROW);
      assertTrue(token.isValidNow());
      assertTrue(token.isCompliant());
      assertTrue(token.checkFlagP());
      assertFalse(token.checkFlagE());
      assertEquals(Date.from(Instant.parse("2030-01-01T00:00:00Z")), token.lookupDate());
      assertEquals(token.lookupDate(), token.parseDate());
      assertEquals("Commercial: ann", token.getDescription());
   }

   @Test
   void refusesExpiredNotYetValidForeignAndNonCompliantTokens() throws Exception {
      assertFalse(new AuthToken(ACCOUNT_TOKEN, "ann", YESTERDAY, YESTERDAY).isValidNow());
      assertTrue(new AuthToken(ACCOUNT_TOKEN, "ann", YESTERDAY, YESTERDAY).isValid(false));
      assertFalse(new AuthToken(ACCOUNT_TOKEN, "ann", TOMORROW, null).isValidNow());
      assertFalse(new AuthToken(ACCOUNT_TOKEN, "bob", YESTERDAY, TOMORROW).isValid(false));
      assertFalse(new AuthToken("kind=AE@2030-01-01;owner=ann;compliant=false", "ann", YESTERDAY, TOMORROW).isCompliant());
   }

   @Test
   void refusesMalformedTokensAndLicenceTokensNotSignedWithTheLicenceRoot() throws Exception {
      assertThrows(LicenseException.class, () -> new AuthToken("not a token", "ann", YESTERDAY, TOMORROW));
      assertThrows(LicenseException.class, () -> new AuthToken("kind=XP;owner=ann", "ann", YESTERDAY, TOMORROW));
      assertEquals("Argument for @NotNull parameter 'owner' of com/dralafen/rpc/AuthToken.<init> must not be null",
         assertThrows(IllegalArgumentException.class, () -> new AuthToken(ACCOUNT_TOKEN, null, YESTERDAY, TOMORROW)).getMessage());

      KeyPair foreign = KeyPairGenerator.getInstance("RSA").generateKeyPair();
      String unsigned = "kind=LP@2030-01-01;owner=ann;compliant=true";
      Signature signer = Signature.getInstance("SHA256withRSA");
      signer.initSign(foreign.getPrivate());
      signer.update(unsigned.getBytes(StandardCharsets.UTF_8));
      signer.update(ProductInfo.getName().getBytes(StandardCharsets.UTF_8));
      String signed = unsigned + ";signature=key:" + Base64.getEncoder().encodeToString(foreign.getPublic().getEncoded()) + ":"
                      + Base64.getEncoder().encodeToString(signer.sign());
      assertThrows(LicenseException.class, () -> new AuthToken(signed, "ann", YESTERDAY, TOMORROW));
   }
}
