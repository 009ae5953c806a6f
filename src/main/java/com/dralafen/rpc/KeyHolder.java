package com.dralafen.rpc;

import com.jetbrains.crypto.EntryParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/** The public key that a signed token names, with the token. */
final class KeyHolder {
  private final AuthToken token;
  private final byte[] publicKey;

  KeyHolder(AuthToken token, byte[] publicKey) {
    this.token = token;
    this.publicKey = publicKey;
  }

  /**
   * Whether the token's key is the licence root's and its signature over the token and the product holds.
   */
  static boolean verify(int keyHigh, short keyMid, KeyHolder holder, short keyLow, byte[] product) {
    try {
      PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(holder.publicKey));
      PublicKey root = CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(EntryParser.defaultType.certificateData)).getPublicKey();
      if (!root.equals(key)) {
        return false;
      }
      String signature = String.valueOf(holder.token.getData().verify(new TextFilter()));
      Signature verifier = Signature.getInstance("SHA256withRSA");
      verifier.initVerify(key);
      verifier.update(holder.token.getData().signedText().getBytes(StandardCharsets.UTF_8));
      verifier.update(product);
      return verifier.verify(Base64.getDecoder().decode(signature.substring(signature.lastIndexOf(':') + 1)));
    }
    catch (GeneralSecurityException | IllegalArgumentException e) {
      return false;
    }
  }
}
