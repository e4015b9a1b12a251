package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the EJS library's button element: a click runs its action.
 */
public class ControlButton extends ControlElement {
  public ControlButton() {
    super(new JButton());
    ((JButton) object).addActionListener(e -> changed("action"));
  }

  @Override
  protected void apply(String property, Object value) {
    JButton button = (JButton) object;
    // Only image and text apply here; the EJS button also takes enabled and others.
    if (property.equals("image")) button.setIcon(new ImageIcon(ResourceLoader.getResource(value.toString())));
    else if (property.equals("text")) button.setText(value.toString());
  }
}
