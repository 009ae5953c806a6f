package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UrlValidatorTest {

    @Test
    void acceptsAnAddressWithProtocolAndHostAndRefusesOthers() {
        UrlValidator validator = new UrlValidator();
        assertTrue(validator.isValidUrl("http://localhost:8111/licenses"));
        assertFalse(validator.isValidUrl("localhost:8111"));
        assertFalse(validator.isValidUrl("http://"));
        assertFalse(validator.isValidUrl(""));
        assertFalse(validator.isValidUrl(null));
    }
}
