package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Stand-in for the OSP library's image element. A negative size draws the image turned over.
 */
public class ElementImage extends Element {
  public Image image;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double base = centered ? y - sizeY / 2 : y;
    int x1 = (int) panel.xToPixel(x - sizeX / 2), x2 = (int) panel.xToPixel(x + sizeX / 2);
    int y1 = (int) panel.yToPixel(base + sizeY), y2 = (int) panel.yToPixel(base);
    hit = new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    if (image != null) g.drawImage(image, x1, y1, x2, y2, 0, 0, image.getWidth(null), image.getHeight(null), null);
  }
}
