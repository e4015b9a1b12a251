package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS library's check box element: its "variable" follows the box.
 */
public class ControlCheckBox extends ControlElement {
  public ControlCheckBox() {
    super(new JCheckBox());
    ((JCheckBox) object).addActionListener(e -> changed("action", "variable", ((JCheckBox) object).isSelected()));
  }

  @Override
  protected void apply(String property, Object value) {
    JCheckBox box = (JCheckBox) object;
    // Only variable, selected and text apply here; the EJS check box also takes enabled.
    if (property.equals("variable") || property.equals("selected")) box.setSelected(toBoolean(value));
    else if (property.equals("text")) box.setText(value.toString());
  }
}
