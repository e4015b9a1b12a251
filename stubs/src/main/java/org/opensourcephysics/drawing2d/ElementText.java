package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/**
 * Stand-in for the OSP library's text element. With a sizeX the text is scaled to that width.
 */
public class ElementText extends Element {
  public String text;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (text == null || text.isEmpty()) return;
    if (sizeX > 0) {
      double width = panel.xToPixel(sizeX) - panel.xToPixel(0);
      g = (Graphics2D) g.create();
      g.setFont(g.getFont().deriveFont((float) (g.getFont().getSize2D() * width / g.getFontMetrics().stringWidth(text))));
    }
    g.setColor(lineColor);
    float across = (float) panel.xToPixel(x) - g.getFontMetrics().stringWidth(text) / 2f;
    float baseline = (float) panel.yToPixel(y) + (centered ? g.getFontMetrics().getAscent() / 2f : 0);
    g.drawString(text, across, baseline);
  }
}
