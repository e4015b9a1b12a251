package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Stand-in for the OSP library's segment element: from (x,y) to (x+sizeX,y+sizeY).
 */
public class ElementSegment extends Element {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(lineColor);
    g.draw(new Line2D.Double(panel.xToPixel(x), panel.yToPixel(y), panel.xToPixel(x + sizeX), panel.yToPixel(y + sizeY)));
  }
}
