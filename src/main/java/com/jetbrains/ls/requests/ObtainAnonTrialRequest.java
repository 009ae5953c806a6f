package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainAnonTrialResponse;

public class ObtainAnonTrialRequest extends AbstractRequest {
  public ObtainAnonTrialRequest(long salt, String rsaAgreement, String userName, String locale, String productCode, String machineId, String clientVersion,
            String seed, int rsaAgreementType, long timestamp) {
    super("obtainAnonTrial", ObtainAnonTrialResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaAgreement", rsaAgreement).param("seed", seed).param("rsaAgreementType", rsaAgreementType).param("timestamp", timestamp);
  }
}
