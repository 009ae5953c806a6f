package com.beldarex.banner;

import com.app.core.license.ui.dialog.ConnectionEventType;
import com.app.core.license.ui.dialog.EventTarget;
import com.dalvarel.ui.AppContext;
import com.intellij.util.ui.JBUI;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/** A licence view's panel of one model, shown in the licence dialog. */
abstract class BasePanel2<T extends EventTarget> extends BasePanel<T> {
    final T model;
    final T entry;
    final SizeMode sizeMode = SizeMode.LARGE;
    final AppContext panelType = AppContext.DIALOG;

    enum SizeMode { LARGE, SMALL }

    BasePanel2(T model) {
        super(model);
        this.model = model;
        this.entry = model;
    }

    int getBorderInset() {
        return JBUI.scale(16);
    }

    boolean isFullWidth() {
        return false;
    }

    javax.swing.JButton createButton(String text, Runnable action, long key) {
        return createActionButton(text, action, key);
    }

    /** The model's description, kept up to date. */
    JComponent createCaption(long key) {
        JLabel caption = new JLabel(model.getValue(0, ConnectionEventType.DESCRIPTION, (short) 0, (short) 0));
        model.addListener(ConnectionEventType.DESCRIPTION, caption::setText, key);
        return caption;
    }

    /** A section with a bold title, its subtitle and its content. */
    JComponent createTitledSection(T model, JComponent content, String title, boolean separated, String subtitle, long key, boolean fill, Object help,
                                   boolean collapsed) {
        JPanel section = new JPanel(new BorderLayout(0, 4));
        section.setOpaque(false);
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        JPanel header = new JPanel(new BorderLayout());
        header.setOpaque(false);
        header.add(titleLabel, BorderLayout.NORTH);
        header.add(new JLabel(subtitle), BorderLayout.SOUTH);
        section.add(header, BorderLayout.NORTH);
        section.add(content, BorderLayout.CENTER);
        if (separated) {
            section.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, UIManager.getColor("Separator.foreground")));
        }
        return section;
    }

    /** Where a check box's text starts, past its box. */
    int getCheckBoxTextInset(JCheckBox box) {
        Icon icon = UIManager.getIcon("CheckBox.icon");
        return box.getInsets().left + (icon == null ? 16 : icon.getIconWidth()) + box.getIconTextGap();
    }
}
