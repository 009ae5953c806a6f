package com.jetbrains.ls.responses;

import com.jetbrains.certs.CertificateChainVerifier;
import com.jetbrains.crypto.EntryParser;
import com.jetbrains.crypto.S;
import com.jetbrains.p.p.q;

import java.util.Base64;
import java.util.List;
import java.util.Map;

/** An answer of a floating licence server: signed by the server, whose certificate comes with it. */
public abstract class AbstractFloatingResponse extends AbstractResponse {
  /** The key under which the chain check of the licence root finds its strings. */
  private static final long CHAIN_KEY = 0x5c57L;

  private String serverUid;
  private String signature;
  private String certificate;

  @Override
  public void read(Map<String, String> fields) {
    super.read(fields);
    serverUid = fields.get("serverUid");
    signature = fields.get("signature");
    certificate = fields.get("certificate");
  }

  public String getServerUid() {
    return serverUid;
  }

  public String getSignature() {
    return signature;
  }

  public String getCertificate() {
    return certificate;
  }

  public static String certificateOf(long key, AbstractFloatingResponse response) {
    return response.getCertificate();
  }

  /** Checks that the server's certificate chains to the licence root. */
  public static void verify(long key, String certificate, String licenseKey, q[] purposes) throws S {
    try {
      new CertificateChainVerifier(EntryParser.defaultType).verifyChain(Base64.getDecoder().decode(String.valueOf(certificate)), List.of(), CHAIN_KEY, true);
    }
    catch (Exception e) {
      throw new S("The licence server's certificate does not hold: " + e.getMessage());
    }
  }
}
