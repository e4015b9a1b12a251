package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS library's panel element: a panel of flow layout.
 */
public class ControlPanel extends ControlElement {
  public ControlPanel() { super(new JPanel()); }

  @Override
  protected void apply(String property, Object value) { }
}
