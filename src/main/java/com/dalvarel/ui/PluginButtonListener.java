package com.dalvarel.ui;

import com.dalvarel.plugin.core.Messages;
import com.intellij.ui.components.JBCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/** Saves the plug-ins chosen to be licensed: tells how many are chosen. */
final class PluginButtonListener implements ActionListener {
    private final PluginChooserPanel panel;
    private final List<?> plugins;
    private final List<JBCheckBox> boxes;

    PluginButtonListener(PluginChooserPanel panel, List<?> plugins, List<JBCheckBox> boxes) {
        this.panel = panel;
        this.plugins = plugins;
        this.boxes = boxes;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        long chosen = boxes.stream().filter(JBCheckBox::isSelected).count();
        panel.listener.showMessage(Messages.message("plugins.saved", chosen));
    }
}
