package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the OSP library's cursor: a crosshair through (x,y) across the whole panel.
 */
public class InteractiveCursor extends Element {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(lineColor);
    g.draw(new Line2D.Double(0, panel.yToPixel(y), panel.getWidth(), panel.yToPixel(y)));
    g.draw(new Line2D.Double(panel.xToPixel(x), 0, panel.xToPixel(x), panel.getHeight()));
  }
}
