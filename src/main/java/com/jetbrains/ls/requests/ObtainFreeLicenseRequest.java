package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainFreeLicenseResponse;

import java.util.List;

public class ObtainFreeLicenseRequest extends AbstractRequest {
  public ObtainFreeLicenseRequest(long salt, String rsaPublicKeyType, String userName, String locale, String productCode, String machineId, String clientVersion,
            String rsaAgreement, String seed, int rsaAgreementType, long timestamp, List<?> bytes) {
    super("obtainFreeLicense", ObtainFreeLicenseResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaPublicKeyType", rsaPublicKeyType).param("rsaAgreement", rsaAgreement).param("seed", seed)
      .param("rsaAgreementType", rsaAgreementType).param("timestamp", timestamp).param("bytes", bytes);
  }
}
