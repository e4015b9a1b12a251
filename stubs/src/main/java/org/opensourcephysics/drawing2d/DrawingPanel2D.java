package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Stand-in for the OSP library's 2D drawing panel: draws its elements on a fixed scale, lets the
 * mouse drag the draggable ones and shows a message in the top-left corner and, while the mouse
 * moves, the readout of xyExpression at the pointer in the bottom-left corner.
 */
public class DrawingPanel2D extends JPanel {
  public double minX = 0, maxX = 1, minY = 0, maxY = 1;
  /** One scale for both axes. */
  public boolean square;
  public String message, xyExpression, xyFormat;
  public final List<Element> elements = new ArrayList<Element>();
  private double scaleX = 1, scaleY = 1, left, bottom;
  private String readout;
  private Element dragged;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        dragged = null;
        for (Element element : elements) {
          if (element.draggable && element.visible && element.hit != null && element.hit.contains(e.getPoint())) dragged = element;
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        mouseMoved(e);
        if (dragged == null) return;
        dragged.x = toX(e.getX());
        dragged.y = toY(e.getY());
        dragged.dragAction.run();
      }

      @Override
      public void mouseMoved(MouseEvent e) {
        if (xyExpression == null) return;
        double value = new ExpressionBuilder(xyExpression).variables("x", "y").build()
            .setVariable("x", toX(e.getX())).setVariable("y", toY(e.getY())).evaluate();
        readout = xyFormat == null ? String.valueOf(value) : new DecimalFormat(xyFormat).format(value);
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public double xToPixel(double x) { return left + (x - minX) * scaleX; }

  public double yToPixel(double y) { return getHeight() - bottom - (y - minY) * scaleY; }

  public double toX(double pixel) { return minX + (pixel - left) / scaleX; }

  public double toY(double pixel) { return minY + (getHeight() - bottom - pixel) / scaleY; }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Scales come only from the minimum and maximum values here, with no gutters or autoscale as
    // in the OSP panel.
    scaleX = getWidth() / (maxX - minX);
    scaleY = getHeight() / (maxY - minY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = (getWidth() - scaleX * (maxX - minX)) / 2;
    bottom = (getHeight() - scaleY * (maxY - minY)) / 2;
    for (Element element : elements) {
      if (element.visible) element.draw(g, this);
    }
    drawMessage(g, message, 4);
    drawMessage(g, readout, getHeight() - g.getFontMetrics().getHeight() - 4);
  }

  private void drawMessage(Graphics2D g, String text, int top) {
    if (text == null) return;
    g.setColor(Color.YELLOW);
    g.fillRect(4, top, g.getFontMetrics().stringWidth(text) + 8, g.getFontMetrics().getHeight());
    g.setColor(Color.BLACK);
    g.drawString(text, 8, top + g.getFontMetrics().getAscent());
  }
}
