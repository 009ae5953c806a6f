package com.dalvarel.ui;

import com.app.core.license.ui.dialog.ItemModel;

import javax.swing.JComboBox;

/** The choices of a setting, to pick from. */
public class ModelComponent extends JComboBox<String> {

    public ModelComponent(long key, ItemModel model) {
        super(model == null ? new ItemModel() : model);
        setEnabled(model != null);
    }
}
