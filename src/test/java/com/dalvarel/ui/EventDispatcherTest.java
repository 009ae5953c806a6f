package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.app.core.license.ui.dialog.BindingBase;
import com.app.core.license.ui.dialog.EventHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventDispatcherTest {

    @Test
    void aSharedValueSetOnOneTargetReachesEveryOtherOnce() {
        BindingBase first = new BindingBase(AppContext.DIALOG) { };
        BindingBase second = new BindingBase(AppContext.DIALOG) { };
        EventHandler<String> licenceKey = new EventHandler<>("licence key");
        new EventDispatcher(0, (short) 0, (short) 0, List.of(first, second), List.of(licenceKey));
        List<String> heard = new ArrayList<>();
        second.listen(licenceKey, heard::add, 0L);

        first.set(licenceKey, "KEY-1", 0L);
        assertEquals("KEY-1", second.get(0, licenceKey, (short) 0, (short) 0));
        second.set(licenceKey, "KEY-2", 0L);
        assertEquals("KEY-2", first.get(0, licenceKey, (short) 0, (short) 0));
        assertEquals(List.of("KEY-1", "KEY-2"), heard);
    }
}
