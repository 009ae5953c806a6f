package com.dalvarel.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/** A row of the plug-in list under its section header. */
final class PluginPanel extends JPanel {
    private final PluginListCellRenderer renderer;

    PluginPanel(PluginListCellRenderer renderer, LayoutManager layout) {
        super(layout);
        this.renderer = renderer;
        setOpaque(false);
    }
}
