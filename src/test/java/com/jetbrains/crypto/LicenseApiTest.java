package com.jetbrains.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.jetbrains.ls.server.LicenseServerStandIn;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicenseApiTest {

    @Test
    void everyRequestReachesTheServerAndComesBackRefused() throws Exception {
        LicenseServerStandIn server = LicenseServerStandIn.start(0);
        System.setProperty(LicenseClient.SERVER_PROPERTY, server.getUrl());
        try {
            List<AbstractResponse> responses = List.of(
                LicenseApi.obtainAgreement(0L, "body", "types", null, null, null, null, 0L, false),
                LicenseApi.obtainLicense(0, "type", "key", (short) 0, 0, "agreement", 0L, 0, (short) 0),
                LicenseApi.validateLicense(0, "type", (short) 0, "key", "agreement", (short) 0, "cert", 0, "bytes", 0L),
                LicenseApi.validateKey("type", "key", 0L, "agreement", 0, "bytes", 0L),
                LicenseApi.obtainTrialDryRun("type", "agreement", 0L, 0, "seed", 0L, null),
                LicenseApi.obtainTrial("type", 0L, "agreement", 0, "seed", 0L, null, null),
                LicenseApi.obtainAnonTrial(0L, "agreement", 0, "seed", 0L),
                LicenseApi.obtainFreeLicense("type", 0L, "agreement", 0, "seed", 0L, List.of()));
            for (AbstractResponse response : responses) {
                assertEquals(ResponseCode.ERROR, response.getResponseCode());
                assertEquals(LicenseServerStandIn.REFUSAL, response.getMessage());
            }
        }
        finally {
            server.stop();
        }
        assertThrows(IOException.class, () -> LicenseApi.validateKey("type", "key", 0L, "agreement", 0, "bytes", 0L));
        System.clearProperty(LicenseClient.SERVER_PROPERTY);
    }

    @Test
    void requestsTellTheProductAndMachineFromTheRegisteredProvider() {
        assertEquals("IU", RequestContext.getProductCode());
        assertEquals("IU-243.0", RequestContext.getBuildNumber());
        assertEquals(36, RequestContext.getMachineId().length());
    }
}
