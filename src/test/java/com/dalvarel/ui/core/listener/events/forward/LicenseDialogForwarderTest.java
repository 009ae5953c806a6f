package com.dalvarel.ui.core.listener.events.forward;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicenseDialogForwarderTest {

    @Test
    void handsTheLicenceEventOnUnchanged() {
        List<String> received = new ArrayList<>();
        new LicenseDialogForwarder((id, product, key) -> received.add(id + "/" + product + "/" + key)).handleLicenseEvent(7, (short) 3, (short) -2);
        assertEquals(List.of("7/3/-2"), received);
    }
}
