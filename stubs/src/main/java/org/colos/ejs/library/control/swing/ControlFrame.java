package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS library's frame element: a window, or once embedded, its content panel.
 */
public class ControlFrame extends ControlElement {
  public ControlFrame() { super(new JFrame()); }

  /** From now on the element is the window's content, added to the parent if there is one; the window is gone. */
  public void embedIn(Container parent) {
    if (object instanceof JFrame) {
      ((JFrame) object).dispose();
      object = ((JFrame) object).getContentPane();
    }
    if (parent != null) parent.add((Component) object);
  }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("size")) {
      String[] size = value.toString().split(",");
      Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
      if (object instanceof JFrame) ((JFrame) object).setSize(dimension);
      else ((JComponent) object).setPreferredSize(dimension);
    }
    if (!(object instanceof JFrame)) return;
    JFrame frame = (JFrame) object;
    if (property.equals("title")) frame.setTitle(value.toString());
    else if (property.equals("visible")) frame.setVisible(toBoolean(value));
    else if (property.equals("exit") && toBoolean(value)) frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }
}
