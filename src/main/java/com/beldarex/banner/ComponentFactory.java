package com.beldarex.banner;

import com.app.core.license.Messages;
import com.app.core.license.ui.dialog.ActionHandler;
import com.app.core.license.ui.dialog.ChangeEvent2;
import com.dalvarel.ui.AppContext;
import com.intellij.ide.BrowserUtil;
import com.intellij.ui.components.JBPanel;
import com.w.p.E.login.LoginState;

import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** Builds the pieces of the licence views. */
final class ComponentFactory {
    private ComponentFactory() {
    }

    static JBPanel createPanel() {
        JBPanel panel = new JBPanel();
        panel.setOpaque(false);
        return panel;
    }

    static JBPanel createPanel(LayoutManager layout) {
        JBPanel panel = new JBPanel(layout);
        panel.setOpaque(false);
        return panel;
    }

    static JBPanel createLayoutPanel(LayoutManager layout) {
        return createPanel(layout);
    }

    static void setupTextField(JTextField field) {
        field.setColumns(Math.max(field.getColumns(), 30));
    }

    /** A button that opens the help page of the licence server settings. */
    static JButton createHelpButton(long key) {
        JButton help = new JButton("?");
        help.setToolTipText(Messages.get("banner.help"));
        help.addActionListener(e -> BrowserUtil.browse(Messages.get("banner.help.url")));
        return help;
    }

    /** A row of the buttons given; a missing one is left out. */
    static JComponent createButtonRow(long key, JButton... buttons) {
        JBPanel row = createPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        for (JButton button : buttons) {
            if (button != null) {
                row.add(button);
            }
        }
        return row;
    }

    static void makeTransparent(JComponent component) {
        component.setOpaque(false);
    }

    static JCheckBox createCheckBox(String text) {
        JCheckBox box = new JCheckBox(text);
        box.setOpaque(false);
        return box;
    }

    /** The action button with the caption beside it. */
    static JComponent createWaitingRow(long key, JButton button, JComponent caption) {
        JBPanel row = createPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));
        row.add(button);
        row.add(caption == null ? new JLabel() : caption);
        return row;
    }

    /** A panel that shows one card for each login state of the handler. */
    static <T extends JBPanel<?>> LoginCardPanel<T> createTypedPanel(AppContext context, ActionHandler handler, T loggedOut, int keyHigh,
                                                                  JComponent loggedIn, JComponent extra, Consumer<ChangeEvent2<LoginState>> callback,
                                                                  short keyMid, boolean useCards, short keyLow) {
        LoginCardPanel<T> panel = new LoginCardPanel<>(context, handler, loggedOut, loggedIn, extra, callback, useCards);
        panel.init((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48);
        return panel;
    }
}
