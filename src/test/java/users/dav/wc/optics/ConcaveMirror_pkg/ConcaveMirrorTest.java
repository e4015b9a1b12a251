/*
 * Runs the program as ConcaveMirror.main does and drives its window with clicks and synthetic
 * mouse drags. The drawn elements are then read back to check the image against the mirror
 * equation. Elements are picked by their index in the panel's list, so every check depends on the
 * order in which the view adds them. find() is shared with ConcaveMirrorAppletTest.
 */
package users.dav.wc.optics.ConcaveMirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** The standalone program, started as main starts it, driven through its window. */
class ConcaveMirrorTest {
  private Frame frame;
  private DrawingPanel2D panel;
  private Element candle, image, focusLabel;

  @BeforeEach
  void start() {
    ConcaveMirror.main(new String[0]);
    for (Window window : Window.getWindows()) {
      // Keeps the last showing window; close() leaves none from the previous test, so this is the
      // program's frame.
      if (window.isShowing()) frame = (Frame) window;
    }
    panel = find(frame, DrawingPanel2D.class).get(0);
    // Indices 1, 2 and 11 are the candle, its image and the focus label in the view's order of
    // elements.
    candle = panel.elements.get(1);
    image = panel.elements.get(2);
    focusLabel = panel.elements.get(11);
  }

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  /**
   * Depth-first over the whole component tree, parents before children; a match that is also a
   * container is searched as well.
   */
  static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }

  private AbstractButton button(String text) {
    // Returns the first button whose text matches exactly, or null, on which a later doClick
    // throws a NullPointerException.
    for (AbstractButton button : find(frame, AbstractButton.class)) {
      if (text.equals(button.getText())) return button;
    }
    return null;
  }

  /** Presses the mouse on the middle of the candle and drags it to (x,y). */
  private void drag(double x, double y) throws Exception {
    // The paint and all three events run in turn on the event thread, so the drag is handled
    // before the assertions read the elements. The press lands on the candle's x, half its height
    // above its base.
    SwingUtilities.invokeAndWait(() -> {
      panel.paint(new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
      mouse(MouseEvent.MOUSE_PRESSED, candle.x, candle.y + candle.sizeY / 2);
      mouse(MouseEvent.MOUSE_DRAGGED, x, y);
      mouse(MouseEvent.MOUSE_RELEASED, x, y);
    });
  }

  private void mouse(int id, double x, double y) {
    // Model coordinates become the panel's pixels, rounded, with button 1 held, so a drag lands
    // only within about a pixel of its target; hence the 0.05 tolerance.
    panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.xToPixel(x)), (int) Math.round(panel.yToPixel(y)), 1, false, MouseEvent.BUTTON1));
  }

  /** The image where 1/x2 + 1/x1 = 1/focus puts it, magnified by -x2/x1. */
  private void assertMirrorEquation() {
    // focusLabel.x stands for the focal length, and the elements' x, y and sizeY stand for the
    // positions and heights of the candle and its image.
    double ratio = -image.x / candle.x;
    assertEquals(1 / focusLabel.x, 1 / image.x + 1 / candle.x, 1e-9);
    assertEquals(ratio * candle.y, image.y, 1e-9);
    assertEquals(ratio * candle.sizeY, image.sizeY, 1e-9);
  }

  @Test
  void startShowsTheCandleAndItsRealInvertedImage() {
    assertEquals("Reflection by a concave mirror", frame.getTitle());
    assertEquals(-6, candle.x, 1e-9);
    // From x1 = -6 and focus -2: x2 = 1/(-1/2 + 1/6) = -3 and -x2/x1 = -0.5, so the image is
    // inverted and half as tall.
    assertEquals(-3, image.x, 1e-9);
    assertEquals(-0.5 * candle.sizeY, image.sizeY, 1e-9);
    assertMirrorEquation();
  }

  @Test
  void theImageFollowsTheDraggedCandleOnBothSidesOfTheFocus() throws Exception {
    // At x1 = -3, x2 = -6 and the ratio is -2, so a height of 1 becomes -2; at x1 = -1, x2 =
    // 1/(-1/2 + 1) = 2 and the ratio is 2.
    drag(-3, 0.5);
    assertEquals(-3, candle.x, 0.05);
    assertEquals(0.5, candle.y, 0.05);
    assertMirrorEquation();
    assertTrue(image.x < 0 && image.sizeY < -candle.sizeY, "real, inverted and larger between centre and focus");
    drag(-1, 0);
    assertMirrorEquation();
    assertTrue(image.x > 0 && image.sizeY > candle.sizeY, "virtual, upright and larger inside the focus");
  }

  @Test
  void theCandleStaysOnTheObjectSideAndInsideTheView() throws Exception {
    // The drag action clamps x1 to -0.1 and y0 to maxY - size1b = 2.5 - 1 = 1.5, which puts the
    // candle's top on the view's upper edge.
    drag(2, 4);
    assertEquals(-0.1, candle.x, 1e-9);
    assertEquals(2.5, candle.y + candle.sizeY, 1e-9);
    assertMirrorEquation();
  }

  @Test
  void checkBoxesHideAndShowTheirElements() throws Exception {
    // Elements 7 and 9 are a ray and the centre label; one click on each box toggles its elements,
    // and a second pair of clicks must restore the start.
    Element ray = panel.elements.get(7), centerLabel = panel.elements.get(9);
    assertTrue(ray.visible);
    assertFalse(centerLabel.visible || focusLabel.visible);
    SwingUtilities.invokeAndWait(() -> { button("Show rays").doClick(); button("Show center and focus").doClick(); });
    assertFalse(ray.visible);
    assertTrue(centerLabel.visible && focusLabel.visible);
    SwingUtilities.invokeAndWait(() -> { button("Show rays").doClick(); button("Show center and focus").doClick(); });
    assertTrue(ray.visible);
    assertFalse(centerLabel.visible || focusLabel.visible);
  }

  @Test
  void resetButtonBringsBackTheFirstPicture() throws Exception {
    drag(-1, 1);
    // Rays go off first, so the third button, which the test expects to reset, must turn them back
    // on and re-select their check box.
    SwingUtilities.invokeAndWait(() -> { button("Show rays").doClick(); find(frame, AbstractButton.class).get(2).doClick(); });
    assertEquals(-6, candle.x, 1e-9);
    assertEquals(0, candle.y, 1e-9);
    assertEquals(-3, image.x, 1e-9);
    assertTrue(panel.elements.get(7).visible && button("Show rays").isSelected());
  }

  @Test
  void rightClickMenuOpensTheIntroPage() throws Exception {
    // The first popup item is the description entry, and the test passes on the first other
    // showing window, which must carry that title and the intro page's text.
    SwingUtilities.invokeAndWait(() -> ((JMenuItem) panel.getComponentPopupMenu().getComponent(0)).doClick());
    for (Window window : Window.getWindows()) {
      if (window.isShowing() && window != frame) {
        assertEquals("Description", ((Frame) window).getTitle());
        JEditorPane page = find(window, JEditorPane.class).get(0);
        assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains("Drag the base of the candle"));
        return;
      }
    }
    throw new AssertionError("no description window");
  }
}
