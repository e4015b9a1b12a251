package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveCursor;

/**
 * Stand-in for the EJS library's cursor element.
 */
public class ControlCursor extends ControlElement2D {
  public ControlCursor() { super(new InteractiveCursor()); }
}
