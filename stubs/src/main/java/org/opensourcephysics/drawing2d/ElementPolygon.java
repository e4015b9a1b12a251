package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * Stand-in for the OSP library's polygon element: the points of data, moved by (x,y).
 */
public class ElementPolygon extends Element {
  public double[][] data;
  public boolean closed;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (data == null || data.length == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPixel(x + data[0][0]), panel.yToPixel(y + data[0][1]));
    for (int i = 1; i < data.length; i++) path.lineTo(panel.xToPixel(x + data[i][0]), panel.yToPixel(y + data[i][1]));
    if (closed) path.closePath();
    if (fillColor != null && closed) {
      g.setColor(fillColor);
      g.fill(path);
    }
    g.setColor(lineColor);
    g.draw(path);
  }
}
