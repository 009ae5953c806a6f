package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.account.license.LicenseInfo;
import com.app.core.model.AppInfo;
import com.app.core.model.Event;
import com.dralafen.rpc.Entry;
import com.dralafen.rpc.Owner;
import com.intellij.ui.components.JBCheckBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class PluginChooserPanelTest {
    /** The key under which the chooser finds its texts. */
    static final long CHOOSER_KEY = 0xc811L;

    record Licence(String getName, LicenseKind getKind, boolean isValid) implements LicenseInfo {
    }

    static List<String> texts(Component component) {
        List<String> texts = new ArrayList<>();
        if (component instanceof JLabel label) {
            texts.add(label.getText());
        }
        if (component instanceof AbstractButton button) {
            texts.add(button.getText());
        }
        if (component instanceof Container container) {
            for (Component child : container.getComponents()) {
                texts.addAll(texts(child));
            }
        }
        return texts;
    }

    @Test
    void listsTheHostsPaidPluginsWithTheirLicenceStateAndFollowsTheSelection() throws Exception {
        AppInfo audit = new AppInfo("SECA", "Security Audit");
        Licence none = new Licence("Not licensed", LicenseKind.LICENSE, false);
        CacheListener cache = new Owner(List.of(new Entry(EditionChecker.product, none, List.of()), new Entry(audit, none, List.of())))
            .createCache(EditionChecker.product, LicenseKind.LICENSE, new Event("update"), "plug-ins");
        ChooserControls controls = new ChooserControls();
        PluginChooserPanel[] chooser = new PluginChooserPanel[1];
        SwingUtilities.invokeAndWait(() -> chooser[0] = new PluginChooserPanel(new PluginLicenses(cache), controls, CHOOSER_KEY));
        PluginChooserPanel panel = chooser[0];

        assertEquals(List.of(audit, EditionChecker.product), List.of(panel.pluginList.getModel().getElementAt(0), panel.pluginList.getModel().getElementAt(1)));
        Component row = panel.pluginList.getCellRenderer().getListCellRendererComponent(panel.pluginList, audit, 0, false, false);
        assertTrue(texts(row).containsAll(List.of("Security Audit", "Not licensed")), texts(row).toString());
        assertFalse(controls.getButton().isEnabled());

        SwingUtilities.invokeAndWait(() -> panel.pluginList.setSelectedIndex(0));
        assertTrue(texts(panel).contains("Security Audit: not licensed"), texts(panel).toString());
        SwingUtilities.invokeAndWait(() -> panel.pluginList.setSelectedIndex(1));
        SwingUtilities.invokeAndWait(() -> { });
        List<String> options = texts(panel);
        assertTrue(options.containsAll(List.of("Choose the plug-ins to license:", "Legacy Scanner", "Save")), options.toString());

        Point first = panel.pluginList.indexToLocation(0);
        panel.pluginList.setSize(300, 200);
        for (var listener : panel.pluginList.getMouseMotionListeners()) {
            listener.mouseMoved(new MouseEvent(panel.pluginList, MouseEvent.MOUSE_MOVED, 0, 0, first.x + 1, first.y + 1, 0, false));
        }
        assertEquals("Security Audit: not licensed", panel.pluginList.getToolTipText());
    }
}
