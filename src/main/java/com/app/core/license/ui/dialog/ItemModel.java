package com.app.core.license.ui.dialog;

import javax.swing.DefaultComboBoxModel;

/** The choices of a setting, and the one chosen. */
public class ItemModel extends DefaultComboBoxModel<String> {
  public ItemModel(String... items) {
    super(items);
  }
}
