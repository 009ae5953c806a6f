package com.dalvarel.ui;

import com.dalvarel.plugin.core.Messages;
import com.dalvarel.plugin.core.events.PluginEventSource;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** The hint below the plug-in list; clicked, it picks this product, whose row offers all plug-ins. */
final class SelectablePanel extends JPanel implements FocusablePanel {
    private final PluginEventSource events;

    SelectablePanel(PluginEventSource events, long key) {
        super(new BorderLayout());
        this.events = events;
        add(new JLabel(Messages.message("plugins.hint")), BorderLayout.CENTER);
        addMouseListener(new FocusClickListener(this));
    }

    @Override
    public void onClick(long key) {
        events.fire(EditionChecker.product);
    }
}
