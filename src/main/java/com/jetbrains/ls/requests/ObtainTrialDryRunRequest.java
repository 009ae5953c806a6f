package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainTrialResponse;

public class ObtainTrialDryRunRequest extends AbstractRequest {
  public ObtainTrialDryRunRequest(long salt, String rsaAgreement, String rsaPublicKeyType, String userName, String locale, String productCode, String machineId, String clientVersion,
            String seed, int rsaAgreementType, long timestamp, String signature) {
    super("obtainTrialDryRun", ObtainTrialResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaAgreement", rsaAgreement).param("rsaPublicKeyType", rsaPublicKeyType).param("seed", seed)
      .param("rsaAgreementType", rsaAgreementType).param("timestamp", timestamp).param("signature", signature);
  }
}
