/*
 * Refreshes a JList's tooltip on each mouse move with the panel's formatted text for the plugin
 * under the pointer, which is looked up in the model with a fixed key.
 */
package com.dalvarel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JList;

class ListTooltipListener extends MouseMotionAdapter {
    final /* synthetic */ PluginChooserPanel panel;
    final /* synthetic */ JList list;
    final /* synthetic */ PluginListModel model;

    ListTooltipListener(PluginChooserPanel panel, JList list, PluginListModel model) {
        this.panel = panel;
        this.list = list;
        this.model = model;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // split the call key into its int and two short parts
        long key = 0x21037ddfeea4L ^ 0x116decd1b20dL;
        int keyHigh = (int) (key >>> 32);
        int keyMid = (int) (key << 32 >>> 48);
        int keyLow = (int) (key << 48 >>> 48);
        int index = list.locationToIndex(e.getPoint());
        // locationToIndex returns -1 only for an empty list. Otherwise it returns the nearest
        // cell, so the tooltip is still set when the pointer is below the last row.
        if (index > -1) {
            list.setToolTipText(panel.dataSource.formatTooltip(
                model.pluginAt(keyHigh, (short) keyMid, (short) keyLow, index)));
        }
    }
}
