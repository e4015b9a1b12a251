package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the EJS library's drawing panel element.
 */
public class ControlDrawingPanel extends ControlElement {
  public ControlDrawingPanel() { super(new DrawingPanel2D()); }

  @Override
  protected void apply(String property, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) object;
    switch (property) {
      case "minimumX": panel.minX = toDouble(value); break;
      case "maximumX": panel.maxX = toDouble(value); break;
      case "minimumY": panel.minY = toDouble(value); break;
      case "maximumY": panel.maxY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "background": panel.setBackground(toColor(value)); break;
      case "TLmessage": panel.message = value.toString(); break;
      case "xyExpression": panel.xyExpression = value.toString(); break;
      case "xyFormat": panel.xyFormat = value.toString(); break;
      // Other properties, such as autoscaleX, are ignored here, unlike the EJS drawing panel.
      default:
    }
  }
}
