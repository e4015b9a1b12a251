package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * Stand-in for the EJS library's polygon element.
 */
public class ControlPolygon2D extends ControlElement2D {
  public ControlPolygon2D() { super(new ElementPolygon()); }

  @Override
  protected void apply(String property, Object value) {
    ElementPolygon polygon = (ElementPolygon) object;
    if (property.equals("data")) polygon.data = (double[][]) value;
    else if (property.equals("closed")) polygon.closed = toBoolean(value);
    else super.apply(property, value);
  }
}
