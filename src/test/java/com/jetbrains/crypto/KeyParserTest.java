package com.jetbrains.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

class KeyParserTest {
    /** The key under which the licence-key reader's chain check finds its strings. */
    static final long TOKEN_KEY = 0x5c57L ^ 0x1835dfced8eL;

    @Test
    void refusesAMalformedTokenAndOneSignedOutsideTheProductRoot() throws Exception {
        CryptoException malformed = assertThrows(CryptoException.class, () -> new KeyParser().parseEntry("no-parts", null, TOKEN_KEY));
        assertEquals("Malformed licence key", malformed.getMessage());

        List<String> encoded = new ArrayList<>();
        try (InputStream in = getClass().getResourceAsStream("/com/jetbrains/certs/chain.pem")) {
            for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                encoded.add(Base64.getEncoder().encodeToString(certificate.getEncoded()));
            }
        }
        String token = "LICENCE1-" + Base64.getEncoder().encodeToString("{}".getBytes()) + "-" + encoded.get(2) + "-" + encoded.get(1);
        CryptoException foreign = assertThrows(CryptoException.class, () -> new KeyParser().parseEntry(token, null, TOKEN_KEY));
        assertTrue(foreign.getMessage().startsWith("Certificate chain is not valid"), foreign.getMessage());
    }

    @Test
    void loadsAPemPrivateKeyAndRefusesAMalformedOne() throws Exception {
        PrivateKey key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        String pem = "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(key.getEncoded()) + "\n-----END PRIVATE KEY-----\n";
        KeyEntry entry = new PublicKeyLoader().loadKeyPair(pem, "RSA", 1L);
        assertEquals(key, entry.certificateData);
        assertEquals("licence-root", ((NamedPublicKey) entry.crlData).getName());
        assertEquals(EntryParser.rootPublicKey, ((NamedPublicKey) entry.crlData).getKey());
        assertThrows(CryptoException.class, () -> new PublicKeyLoader().loadKeyPair("-----BEGIN PRIVATE KEY-----\nAAAA\n-----END PRIVATE KEY-----", "RSA", 1L));
    }
}
