/*
 * Handles paste, drop and copy for a text area held by an owner wrapper. A transfer of exactly one
 * file loads that file's bytes as UTF-8 text; otherwise, or if reading the file fails, the best
 * text flavor and then the plain string flavor are tried in turn. Content over 15000 bytes or
 * characters is refused, and copy puts only the current selection on the clipboard.
 */
package com.dalvarel.ui;

import com.intellij.ide.dnd.FileCopyPasteUtil;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

class ClipboardTransferHandler extends TransferHandler {

    final CharSequenceWrapper owner;

    /**
     * Create a new transfer handler
     *
     * @param owner the owner of the text area that receives the data
     */
    ClipboardTransferHandler(CharSequenceWrapper owner) {
        this.owner = owner;
    }

    @Override
    public boolean canImport(TransferSupport support) {
        // Accepts every transfer offered; whether the data is usable is decided only in
        // importData, which returns false for anything it cannot read.
        return true;
    }

    @Override
    public void exportToClipboard(JComponent comp, Clipboard clip,
                                  int action) throws IllegalStateException {
        // Only COPY exports; any other action leaves the clipboard unchanged.
        if (action == COPY) {
            clip.setContents(
                    new StringSelection(this.owner.textArea.getSelectedText()),
                    null);
        }
    }

    @Override
    public boolean importData(TransferSupport support) {
        try {
            Transferable t = support.getTransferable();
            List<File> fileList = FileCopyPasteUtil.getFileList(t);
            Object data;
            if (fileList != null && fileList.size() == 1) {
                File file = fileList.get(0);
                try (FileInputStream in = new FileInputStream(file)) {
                    byte[] buf = new byte[16384];
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The loop ends when read returns zero or -1, and the size check runs after
                    // each chunk, so a 20000-byte file is refused after its first 16384-byte
                    // chunk.
                    for (int read = in.read(buf); read > 0; ) {
                        bos.write(buf, 0, read);
                        int sz = bos.size();
                        if (sz > 15000) {
                            return false;
                        }
                        read = in.read(buf);
                    }
                    owner.textArea.setText(
                            new String(bos.toByteArray(), StandardCharsets.UTF_8));
                    return true;
                } catch (IOException ioe) {
                    // An unreadable file is not fatal: the transfer's text flavors are tried
                    // instead.
                    data = t.getTransferData(
                            DataFlavor.selectBestTextFlavor(
                                    t.getTransferDataFlavors()));
                }
            } else {
                data = t.getTransferData(
                        DataFlavor.selectBestTextFlavor(
                                t.getTransferDataFlavors()));
            }
            if (data instanceof String) {
                String stringData = (String) data;
                // A string over the limit from the best flavor is not refused here but retried
                // with the plain string flavor, which applies the same limit.
                if (stringData.length() <= 15000) {
                    owner.textArea.setText(stringData);
                    return true;
                }
            }
            // fall back to the plain string flavor
            data = t.getTransferData(DataFlavor.stringFlavor);
            if (data instanceof String) {
                String stringData = (String) data;
                if (stringData.length() > 15000) {
                    return false;
                }
                owner.textArea.setText(stringData);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
