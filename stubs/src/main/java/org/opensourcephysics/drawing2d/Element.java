package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Stand-in for the OSP library's 2D element: something drawn at (x,y) with a size, in world units.
 */
public abstract class Element {
  public double x, y, sizeX, sizeY;
  public boolean visible = true;
  /** Anchored at its centre, else at the middle of its bottom side. */
  public boolean centered;
  /** It can be dragged with the mouse; dragAction runs after each move. */
  public boolean draggable;
  public Runnable dragAction;
  public Color lineColor = Color.GRAY, fillColor;
  /** Where it was last drawn, in pixels, for the mouse to find it. */
  protected Shape hit;

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);
}
