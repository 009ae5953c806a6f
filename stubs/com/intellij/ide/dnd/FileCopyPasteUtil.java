/* Stand-in for the IntelliJ platform's FileCopyPasteUtil (host, not served). */
package com.intellij.ide.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

public final class FileCopyPasteUtil {
  private FileCopyPasteUtil() {
  }

  /** The files that are transferred, or null when none are. */
  @SuppressWarnings("unchecked")
  public static List<File> getFileList(Transferable transferable) {
    try {
      return transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
             ? (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor) : null;
    }
    catch (Exception e) {
      return null;
    }
  }
}
