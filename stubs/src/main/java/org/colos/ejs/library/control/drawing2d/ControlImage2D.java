package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the EJS library's image element. Dragged, it moves its x and y and runs dragAction.
 */
public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() {
    super(new ElementImage());
    ElementImage image = (ElementImage) object;
    image.dragAction = () -> changed("dragAction", "x", image.x, "y", image.y);
  }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("imageFile")) ((ElementImage) object).image = new ImageIcon(ResourceLoader.getResource(value.toString())).getImage();
    else super.apply(property, value);
  }
}
