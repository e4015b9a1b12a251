package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the EJS library's 2D element: the properties all drawn elements share.
 */
public class ControlElement2D extends ControlElement {
  public ControlElement2D(Element element) { super(element); }

  @Override
  protected void apply(String property, Object value) {
    Element element = (Element) object;
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "elementposition": element.centered = "CENTERED".equals(value); break;
      case "enabledPosition": element.draggable = toBoolean(value); break;
      // Any other property, such as lineWidth, is ignored in this stub, while the EJS element
      // applies it.
      default:
    }
  }
}
