package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.ide.BrowserUtil;
import com.plugin.ide.license.ui.common.Subscription;
import com.w.p.E.login.Handler;
import com.w.p.E.login.LoginState;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicenseBridgeTest {

    @Test
    void theLoginIsToldToItsListenersUntilTheyUnsubscribe() {
        LicenseBridge bridge = new LicenseBridge(new Handler());
        List<Object> status = new ArrayList<>();
        List<Object> login = new ArrayList<>();
        Subscription statusSubscription = bridge.addStatusListener(0, (short) 0, (short) 0, status::add);
        bridge.addLoginListener(0L, login::add);

        bridge.logIn(0, new ActionEvent(this, 0, "log in"), (short) 0, (short) 0);
        assertEquals(List.of(LoginState.LOGGED_OUT), status);
        assertEquals(List.of(LoginState.LOGGED_OUT), login);

        statusSubscription.unsubscribe();
        bridge.logIn(0, null, (short) 0, (short) 0);
        assertEquals(1, status.size());
        assertEquals(2, login.size());

        assertEquals(List.of(), bridge.loadLicenses(0L));
        bridge.showLicenseDialog(0, (short) 0, (short) 0, new ActionEvent(this, 0, "licences"));
        assertTrue(BrowserUtil.opened().contains("http://localhost:8112/licenses"));
    }
}
