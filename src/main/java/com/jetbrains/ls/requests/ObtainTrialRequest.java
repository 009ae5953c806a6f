package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainTrialResponse;

import java.util.List;

public class ObtainTrialRequest extends AbstractRequest {
  public ObtainTrialRequest(long salt, String rsaAgreement, String rsaPublicKeyType, String userName, String locale, String productCode, String machineId, String clientVersion,
            String seed, int rsaAgreementType, long timestamp, List<?> bytes, String signature) {
    super("obtainTrial", ObtainTrialResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaAgreement", rsaAgreement).param("rsaPublicKeyType", rsaPublicKeyType).param("seed", seed)
      .param("rsaAgreementType", rsaAgreementType).param("timestamp", timestamp).param("bytes", bytes).param("signature", signature);
  }
}
