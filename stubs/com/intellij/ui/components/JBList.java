/* Stand-in for the IntelliJ platform's JBList (host, not served). */
package com.intellij.ui.components;

import javax.swing.JList;
import javax.swing.ListModel;

public class JBList<E> extends JList<E> {
  private boolean expandableItems;

  public JBList(ListModel<E> model) {
    super(model);
  }

  /** Items too wide for the list show whole in a tooltip. */
  public void setExpandableItemsEnabled(boolean enabled) {
    expandableItems = enabled;
  }

  @Override
  public String getToolTipText(java.awt.event.MouseEvent event) {
    int index = locationToIndex(event.getPoint());
    return expandableItems && index >= 0 ? String.valueOf(getModel().getElementAt(index)) : super.getToolTipText(event);
  }
}
