/*
 * Starts ConcaveMirrorApplet with name=value parameters, either through AppletHost or bare with an
 * empty stub, and checks what a page would see. The checks cover the locale and the connection set
 * from parameters, where the drawing panel ends up, _reset and _initialize on the model, a candle
 * at the focus, and shutdown when the host window closes.
 */
package users.dav.wc.optics.ConcaveMirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import host.AppletHost;

/** The applet, started through the example host as a page would start it. */
class ConcaveMirrorAppletTest {
  /**
   * Six parameters that, per the tests below, must all be present for a connection.
   */
  private static final String[] MOODLE = { "moodle_upload_file=f", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u" };

  @AfterEach
  void close() throws Exception {
    // Disposing every window on the event thread means the next test's showingWindows() counts
    // only its own windows.
    SwingUtilities.invokeAndWait(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  private static LauncherApplet start(String... parameters) throws Exception {
    // AppletHost.start builds the applet from args[0] and splits each later argument at its first
    // '=', so the class name must come first.
    String[] args = new String[parameters.length + 1];
    args[0] = ConcaveMirrorApplet.class.getName();
    System.arraycopy(parameters, 0, args, 1, parameters.length);
    return (LauncherApplet) AppletHost.start(args);
  }

  private static int showingWindows() {
    int showing = 0;
    for (Window window : Window.getWindows()) {
      if (window.isShowing()) showing++;
    }
    return showing;
  }

  @Test
  void startTakesTheLocaleAndConnectsToMoodleWithAllSixParameters() throws Exception {
    // "locale=es" is put ahead of the six, and only the host window may show, because the view
    // sits inside the applet.
    String[] parameters = new String[MOODLE.length + 1];
    parameters[0] = "locale=es";
    System.arraycopy(MOODLE, 0, parameters, 1, MOODLE.length);
    LauncherApplet applet = start(parameters);
    assertEquals("es", applet._simulation.getLocaleItem().getLocale().getLanguage());
    assertNotNull(applet._simulation.moodle);
    assertEquals(1, ConcaveMirrorTest.find(applet, DrawingPanel2D.class).size());
    assertEquals(1, showingWindows());
  }

  @Test
  void oneMissingMoodleParameterMakesNoConnection() throws Exception {
    // Copying from index 1 drops "moodle_upload_file=f", leaving five of the six, so moodle must
    // stay null.
    String[] parameters = new String[MOODLE.length - 1];
    System.arraycopy(MOODLE, 1, parameters, 0, parameters.length);
    assertNull(start(parameters)._simulation.moodle);
  }

  @Test
  void withoutAParentFrameTheWindowMovesIntoTheApplet() throws Exception {
    ConcaveMirrorApplet applet = new ConcaveMirrorApplet();
    // Every getParameter call answers null and the applet sits in no frame, yet after init the
    // drawing panel must be inside it and no window may show.
    applet.setStub(new java.applet.AppletStub() {
      public boolean isActive() { return true; }
      public java.net.URL getDocumentBase() { return null; }
      public java.net.URL getCodeBase() { return null; }
      public String getParameter(String name) { return null; }
      public java.applet.AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    applet.init();
    assertEquals(1, ConcaveMirrorTest.find(applet, DrawingPanel2D.class).size());
    assertEquals(0, showingWindows());
  }

  @Test
  void resetAndInitializeFromThePage() throws Exception {
    ConcaveMirrorApplet applet = (ConcaveMirrorApplet) start();
    ConcaveMirror model = (ConcaveMirror) applet._model;
    // With focus -2, x1 = -3 gives x2 = 1/(-1/2 + 1/3) = -6, and element 2, the image, must follow
    // once _initialize pushes the values out.
    model.x1 = -3;
    applet._initialize();
    assertEquals(-3, model.x1, 1e-9);
    assertEquals(-6, model.x2, 1e-9);
    assertEquals(-6, ConcaveMirrorTest.find(applet, DrawingPanel2D.class).get(0).elements.get(2).x, 1e-9);
    // _reset brings back x1 = -6, and the image goes back to 1/(-1/2 + 1/6) = -3.
    applet._reset();
    assertEquals(-6, model.x1, 1e-9);
    assertEquals(-3, ConcaveMirrorTest.find(applet, DrawingPanel2D.class).get(0).elements.get(2).x, 1e-9);
  }

  @Test
  void theCandleAtTheFocusLeavesTheProgramRunning() throws Exception {
    ConcaveMirrorApplet applet = (ConcaveMirrorApplet) start();
    ConcaveMirror model = (ConcaveMirror) applet._model;
    DrawingPanel2D panel = ConcaveMirrorTest.find(applet, DrawingPanel2D.class).get(0);
    // With x1 equal to focus, 1/focus - 1/x1 is zero and x2 = 1/0.0 is infinite; painting must
    // still work, and later values must still reach the panel.
    model.x1 = model.focus;
    applet._initialize();
    assertTrue(Double.isInfinite(model.x2));
    SwingUtilities.invokeAndWait(() -> panel.paint(new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics()));
    model.x1 = -6;
    applet._initialize();
    assertEquals(-3, panel.elements.get(2).x, 1e-9);
  }

  @Test
  void closingTheWindowStopsTheSimulation() throws Exception {
    LauncherApplet applet = start();
    Window window = SwingUtilities.getWindowAncestor(applet);
    DrawingPanel2D panel = ConcaveMirrorTest.find(applet, DrawingPanel2D.class).get(0);
    // The popup's first item opens the description, so two windows show; closing the host window
    // must then leave none displayable.
    SwingUtilities.invokeAndWait(() -> ((JMenuItem) panel.getComponentPopupMenu().getComponent(0)).doClick());
    assertEquals(2, showingWindows());
    SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    for (Window each : Window.getWindows()) assertFalse(each.isDisplayable());
  }
}
