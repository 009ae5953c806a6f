package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class TrialLicenseTest {

    @Test
    void aClickIsToldToTheDialogAndLoggedAsActivatingANewLicence() throws Exception {
        ApplicationManager.setApplication(new Application());
        try {
            TrialLicense action = new TrialLicense(new CharSequenceWrapper(new JTextArea()), 0L, "Activate", "Activate a new licence");
            List<Object> clicks = new ArrayList<>();
            action.addPropertyChangeListener(event -> clicks.add(event.getPropertyName()));
            action.actionPerformed(new ActionEvent(this, 0, "activate"));
            assertEquals(List.of("clicked"), clicks);
            for (int i = 0; i < 250 && VarargEventId.logged().stream().noneMatch(line -> line.contains("action=ActivateNewLicense")); i++) {
                Thread.sleep(20);
            }
            assertTrue(VarargEventId.logged().stream().anyMatch(line -> line.startsWith("request.sent") && line.contains("band=LicenseDialog, action=ActivateNewLicense")));
        }
        finally {
            ApplicationManager.setApplication(null);
        }
    }
}
