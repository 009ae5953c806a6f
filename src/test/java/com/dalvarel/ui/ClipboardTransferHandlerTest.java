package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

class ClipboardTransferHandlerTest {

    @Test
    void pastesAKeyIntoTheTextAreaRefusesOneTooLongAndCopiesTheSelection() throws Exception {
        PlaceholderTextArea area = new PlaceholderTextArea(4, 40, "Paste your licence key");
        CharSequenceWrapper key = new CharSequenceWrapper(area);
        TransferHandler handler = area.getTransferHandler();

        assertTrue(handler.importData(new TransferHandler.TransferSupport(area, new StringSelection("KEY-1234"))));
        assertEquals("KEY-1234", key.toString());
        assertFalse(handler.importData(new TransferHandler.TransferSupport(area, new StringSelection("x".repeat(15001)))));
        assertEquals("KEY-1234", key.toString());

        area.select(4, 8);
        Clipboard clipboard = new Clipboard("test");
        handler.exportToClipboard(area, clipboard, TransferHandler.COPY);
        assertEquals("1234", clipboard.getData(DataFlavor.stringFlavor));
    }
}
